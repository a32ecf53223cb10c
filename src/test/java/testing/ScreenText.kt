@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package testing

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The nodes of an activity's Compose content and of its dialogs, from their semantics trees. */
fun Activity.screenNodes(): List<SemanticsNode> {
    ShadowLooper.idleMainLooper()
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::walk)
    }
    fun find(view: View) {
        // Lays out what changed first, as Compose's own test rule does: Robolectric draws nothing, and a change that doesn't
        // resize the window waits for a draw.
        if (view is ViewRootForTest) walk(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
        else if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
    }
    find(window.decorView)
    ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { find(it.window!!.decorView) }
    return nodes
}

private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The texts an activity's Compose content shows. */
fun Activity.screenTexts(): List<String> = screenNodes().flatMap { it.texts() }

/** The first node that [has] the action and shows [text] itself or in a child. */
private fun Activity.nodeWith(text: String, has: (SemanticsNode) -> Boolean) = screenNodes().first { node ->
    fun shows(n: SemanticsNode): Boolean = text in n.texts() || n.children.any(::shows)
    has(node) && shows(node)
}

/** Types [value] into the text field labelled [label]. */
fun Activity.typeInto(label: String, value: String) {
    nodeWith(label) { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
}

/** Clicks the control that shows [text]. */
fun Activity.click(text: String) {
    nodeWith(text) { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
}

/** Whether the control that shows [text] takes clicks. */
fun Activity.enabled(text: String) = SemanticsProperties.Disabled !in nodeWith(text) { SemanticsActions.OnClick in it.config }.config

/** Clicks the checkbox in the row that shows [text]. */
fun Activity.check(text: String) {
    screenNodes().first { node ->
        SemanticsProperties.ToggleableState in node.config && node.parent?.children.orEmpty().any { text in it.texts() }
    }.config[SemanticsActions.OnClick].action!!()
}

/** Clicks the control whose icon is described as [description]. */
fun Activity.clickDescribed(description: String) {
    screenNodes().first { node ->
        SemanticsActions.OnClick in node.config &&
            node.children.any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }.config[SemanticsActions.OnClick].action!!()
}
