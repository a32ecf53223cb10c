package app.ui.dialogs

import app.models.FaresDisplayMode

/** The fares display mode dialog's state: whether it shows, the mode chosen, the modes offered, and what a choice runs. */
class AccessibilityProFragment(
    val visible: Boolean, val selected: FaresDisplayMode, val available: Set<FaresDisplayMode>, val onSelect: (Any?) -> Unit,
)
