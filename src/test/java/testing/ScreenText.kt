/*
 * Lets tests read and act on Compose screens under Robolectric without a Compose test rule. Every
 * query first idles the main looper, then lays out each Compose root under the activity's window
 * and its shown dialogs' windows, and flattens their unmerged semantics trees. The finders pick a
 * node by its own or a child's text plus a wanted action, and invoke that action's lambda
 * directly.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package testing

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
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
import java.util.concurrent.TimeUnit

/** The Compose views under this view. */
private fun View.composeRoots(): List<ViewRootForTest> = when (this) {
    is ViewRootForTest -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
    else -> emptyList()
}

/** The nodes of the Compose content under this view, from their semantics trees. */
fun View.composeNodes(): List<SemanticsNode> {
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::walk)
    }
    // Lays out what changed first, as Compose's own test rule does: Robolectric draws nothing, and a change that doesn't
    // resize the window waits for a draw.
    composeRoots().forEach { walk(it.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode) }
    return nodes
}

/** The nodes of an activity's Compose content and of its dialogs, from their semantics trees. */
fun Activity.screenNodes(): List<SemanticsNode> {
    // Idling first runs pending recompositions and dialog shows before the trees are read.
    ShadowLooper.idleMainLooper()
    // Dialogs have their own windows, so those still showing are walked as well.
    return window.decorView.composeNodes() +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.composeNodes() }
}

/** The texts this node shows itself. */
fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** The texts an activity's Compose content shows. */
fun Activity.screenTexts(): List<String> = screenNodes().flatMap { it.texts() }

/** The first node that [has] the action and shows [text] itself or in a child. */
private fun Activity.nodeWith(text: String, has: (SemanticsNode) -> Boolean) = screenNodes().first { node ->
    fun shows(n: SemanticsNode): Boolean = text in n.texts() || n.children.any(::shows)
    // The action test comes first. shows then searches the node and all its descendants, so a
    // button whose text sits in a child Text matches. first throws if no node qualifies.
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

/** Clicks the checkbox or switch that follows [text] among its siblings (the row's own control). */
fun Activity.check(text: String) {
    val label = screenNodes().first { text in it.texts() }
    // dropWhile skips the siblings before the label, so the toggle found is the label itself or
    // the first toggleable node after it.
    label.parent!!.children.dropWhile { it.id != label.id }.first { SemanticsProperties.ToggleableState in it.config }
        .config[SemanticsActions.OnClick].action!!()
}

/** Clicks the control whose icon is described as [description]. */
fun Activity.clickDescribed(description: String) {
    screenNodes().first { node ->
        SemanticsActions.OnClick in node.config &&
            node.children.any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    }.config[SemanticsActions.OnClick].action!!()
}

/** Swipes right across the activity's Compose content from its left edge, as a finger opening a navigation drawer does. */
fun Activity.swipeFromLeftEdge() {
    val view = window.decorView.composeRoots().first().view
    val start = SystemClock.uptimeMillis()
    val y = view.height / 2f
    fun send(action: Int, x: Float) {
        MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        // Each event is followed by 16 ms of main-looper time, about one frame, so the gesture is
        // seen as moving.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }
    send(MotionEvent.ACTION_DOWN, 2f)
    (1..10).forEach { send(MotionEvent.ACTION_MOVE, 2f + it * view.width * 0.08f) }
    send(MotionEvent.ACTION_UP, 2f + view.width * 0.8f)
    // A further second lets the drawer's animation finish.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
}

/** Whether the node showing [text] lies on the screen (its left edge not left of it). */
private fun Activity.onScreen(text: String) = screenNodes().first { text in it.texts() }.positionInRoot.x >= 0f

/** Opens the main page's menu (the drawer, shut until swiped open) and clicks its [item]. */
fun Activity.openFromMenu(item: String) {
    // A closed drawer keeps its items left of the screen, so the item must start off the screen
    // and be on it after the swipe.
    check(!onScreen(item)) { "the menu is open" }
    swipeFromLeftEdge()
    check(onScreen(item)) { "the menu didn't open, on a screen showing ${screenTexts()}" }
    click(item)
}
