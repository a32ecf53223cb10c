package app.model.serial

/** Marks the terminal's replies, matched to a pending request by revision. */
interface XPanelResponse
