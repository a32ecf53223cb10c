/*
 * Three untyped captured values plus a selector feed one invoke, which casts the captures back to
 * the types the chosen branch expects. Callers must pass captures in exactly the order and types
 * that branch casts to, or invoke throws a ClassCastException. The two secondary constructors fix
 * the selector and argument order for the bring-into-view rectangle and draw-modifier cases, and
 * the second one stores the canvas as first and the coordinator as second. Branches return a
 * computed value, null, or Unit.
 */
package bringintoview

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.compose.foundation.BackgroundNode
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.material3.DatePickerStateImpl
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.fastForEach
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener
import animation.AnimatorType
import animation.CameraAnimationsController
import animators.AnchorAnimator
import animators.BearingAnimator
import animators.CameraValueAnimator
import animators.CenterAnimator
import animators.PaddingAnimator
import animators.PitchAnimator
import animators.ZoomAnimator
import attribution.AttributionHandler
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.geofencing.MapGeofencingConsent
import com.mapbox.maps.module.MapTelemetry
import holder.ValueHolder
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import listeners.AnimatorListenerGroup
import mapping.MappedField
import network.CertificatePinning
import network.HostAddress
import network.TlsHandshake

// Several small lambda bodies share this class; [index] selects the one that runs.
internal class BringIntoViewLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds the index-0 body, keeping the argument order so that invoke reads the responder node
     * from first.
     */
    constructor(
        responderNode: BringIntoViewResponderNode,
        coordinates: LayoutCoordinates,
        block: () -> Rect?
    ) : this(responderNode, coordinates, block, 0)

    /**
     * Builds the index-2 body; canvas and coordinator are swapped into first and second to match
     * the casts in that branch.
     */
    constructor(
        coordinator: NodeCoordinator,
        canvas: Canvas,
        graphicsLayer: GraphicsLayer?
    ) : this(canvas, coordinator, graphicsLayer, 2)

    public override fun invoke(): Any? = when (index) {
        0 -> {
            val responderNode = first as BringIntoViewResponderNode
            // Gets the child's rectangle in the responder's local space, then shifts it by the
            // negated destination offset. E.g. rect (0,500,100,600) with destination offset
            // (0,400) becomes (0,100,100,200).
            val rect = BringIntoViewResponderNode.localRect(
                responderNode,
                second as LayoutCoordinates,
                third as () -> Rect?,
            )
            if (rect != null) {
                val responder = responderNode.responder
                // A zero viewport means the responder has not been placed yet, so no destination
                // can be computed; this case throws instead of returning a rectangle.
                if (responder.viewportSize == IntSize.Zero) {
                    throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                rect.translate(-responder.computeDestination(rect, responder.viewportSize))
            } else {
                null
            }
        }

        1 -> {
            val passDelegate = first as LayoutNodeLayoutDelegate.LookaheadPassDelegate
            val lookaheadDelegate = second as LookaheadCapablePlaceable
            val layoutDelegate = third as LayoutNodeLayoutDelegate
            // Lookahead placement of children: the place-order counter is reset, and each child's
            // old order is saved while its current order is set to the Int.MAX_VALUE sentinel. A
            // child that is not placed in this pass keeps that sentinel.
            passDelegate.layoutNodeLayoutDelegate.nextChildLookaheadPlaceOrder = 0
            passDelegate.layoutNodeLayoutDelegate.layoutNode._children.forEach { child ->
                val childDelegate = child.layoutDelegate.lookaheadPassDelegate!!
                childDelegate.previousPlaceOrder = childDelegate.placeOrder
                childDelegate.placeOrder = Int.MAX_VALUE
                // A usage recorded as InLayoutBlock is reset to NotUsed before the children are
                // placed again.
                if (childDelegate.measuredByParent == LayoutNode.UsageByParent.InLayoutBlock) {
                    childDelegate.measuredByParent = LayoutNode.UsageByParent.NotUsed
                }
            }
            val layoutNode = passDelegate.layoutNodeLayoutDelegate.layoutNode
            // Alignment-line usage flags start out false; placeChildren below may set them, and
            // the last loop copies the result into previousUsedDuringParentLayout.
            layoutNode._children.forEach { child ->
                child.layoutDelegate.lookaheadPassDelegate!!.alignmentLines.usedDuringParentLayout = false
            }
            val innerLookahead = passDelegate.innerCoordinator.lookaheadDelegate
            if (innerLookahead != null) {
                // The inner lookahead's motion-frame flag is pushed to each child's outer
                // lookahead delegate just for the placeChildren call and reset to false right
                // after, so it applies to this placement only.
                val placedUnderMotionFrame = innerLookahead.isPlacedUnderMotionFrameOfReference
                layoutDelegate.layoutNode.children.fastForEach { child ->
                    child.outerCoordinator.lookaheadDelegate?.isPlacedUnderMotionFrameOfReference =
                        placedUnderMotionFrame
                }
            }
            lookaheadDelegate.measureResult.placeChildren()
            if (passDelegate.innerCoordinator.lookaheadDelegate != null) {
                layoutDelegate.layoutNode.children.fastForEach { child ->
                    child.outerCoordinator.lookaheadDelegate?.isPlacedUnderMotionFrameOfReference = false
                }
            }
            // Children that lost their place in this pass are marked as not placed.
            layoutNode._children.forEach { child ->
                val childDelegate = child.layoutDelegate.lookaheadPassDelegate!!
                val previousPlaceOrder = childDelegate.previousPlaceOrder
                val placeOrder = childDelegate.placeOrder
                // A child still holding the sentinel was not placed this time; the previous-order
                // check skips children that already held it before. E.g. previous 3, now MAX_VALUE
                // marks the subtree; previous MAX_VALUE, now MAX_VALUE leaves it alone.
                if (previousPlaceOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
                    childDelegate.markSubtreeAsNotPlaced()
                }
            }
            layoutNode._children.forEach { child ->
                val alignmentLines = child.layoutDelegate.lookaheadPassDelegate!!.alignmentLines
                alignmentLines.previousUsedDuringParentLayout = alignmentLines.usedDuringParentLayout
            }
            Unit
        }

        // Draws the coordinator's draw modifiers onto the captured canvas and passes the optional
        // graphics layer through unchanged.
        2 -> {
            (second as NodeCoordinator).drawContainedDrawModifiers(first as Canvas, third as GraphicsLayer?)
            Unit
        }

        3 -> {
            // Detaches both the attach-state listener and the pooling-container listener that were
            // captured with the view.
            val view = first as AbstractComposeView
            view.removeOnAttachStateChangeListener(second as View.OnAttachStateChangeListener)
            view.removePoolingContainerListener(third as PoolingContainerListener)
            Unit
        }

        4 -> {
            val link = (second as AnnotatedString.Range<*>).item as LinkAnnotation
            val uriHandler = third as UriHandler
            // Only URL links are opened, and any other LinkAnnotation kind just returns Unit. An
            // IllegalArgumentException from openUri is caught and ignored, so the call still
            // returns Unit.
            if (link is LinkAnnotation.Url) {
                try {
                    uriHandler.openUri(link.url)
                } catch (exception: IllegalArgumentException) {
                }
            }
            Unit
        }

        5 -> {
            // Creates a date picker state with its first two constructor arguments null, Picker
            // display mode, and the captured year range, selectable-date rule and locale.
            DatePickerStateImpl(
                null,
                null,
                first as IntRange,
                DisplayMode.Picker,
                second as SelectableDates,
                third as Locale,
            )
        }

        // Builds the message for a field given two clashing values; first may be any type and is
        // printed through its string form, while second must be a String. E.g. values 'a' and 'b'
        // on field 'id' give "...values 'a' and 'b' to field 'id'".
        6 -> {
            "Attempting to assign conflicting values '$first' and '${second as String}' to field '${(third as MappedField).name}'"
        }

        7 -> {
            // Cleans the peer chain for the hostname in third when a chain cleaner is set,
            // otherwise keeps the chain as received; each entry is then cast to X509Certificate,
            // which throws for any other certificate type.
            val chainCleaner = (first as CertificatePinning).chainCleaner
            val peerCertificates = second as List<Certificate>
            (chainCleaner?.clean(third as String, peerCertificates) ?: peerCertificates)
                .map { it as X509Certificate }
        }

        8 -> {
            // Unlike branch 7, a chain cleaner is required here, so a null one throws a
            // NullPointerException; the host comes from the address URL and the certificates from
            // the handshake.
            val chainCleaner = (first as CertificatePinning).chainCleaner!!
            chainCleaner.clean((third as HostAddress).url.host, (second as TlsHandshake).peerCertificates)
        }

        9 -> {
            // The outline is written into the shared ObjectRef instead of being returned, so
            // whoever created the ref reads it after this runs.
            val backgroundNode = second as BackgroundNode
            val drawScope = third as ContentDrawScope
            (first as Ref.ObjectRef<Outline?>).element =
                backgroundNode.shape.createOutline(drawScope.size, drawScope.layoutDirection, drawScope)
            Unit
        }

        10 -> {
            val responder = first as ContentInViewNode
            val queue = responder.bringChildIntoViewRequests
            // Resume requests that are now fully visible, newest first.
            while (queue.requests.isNotEmpty()) {
                // Stops at the first request that is still not fully visible; a request whose
                // bounds are null counts as done and is resumed too.
                val bounds = queue.requests.last().currentBounds()
                if (bounds != null && !responder.isMaxVisible(bounds, responder.viewportSize)) {
                    break
                }
                queue.requests.removeAt(queue.requests.size - 1).continuation.resume(Unit)
            }
            // Focus tracking ends once the focused child's bounds are fully visible, and null
            // bounds leave it on. After that, the animation state's value is set to the scroll
            // delta from calculateScrollDelta with the captured spec.
            if (responder.trackingFocusedChild) {
                val focusedBounds = responder.getFocusedChildBounds()
                if (focusedBounds != null && responder.isMaxVisible(focusedBounds, responder.viewportSize)) {
                    responder.trackingFocusedChild = false
                }
            }
            (second as UpdatableAnimationState).value = responder.calculateScrollDelta(third as BringIntoViewSpec)
            Unit
        }

        11 -> {
            // The holder's value must already be a MapboxMap, or the cast throws before the
            // handler is built.
            AttributionHandler(
                (first as ValueHolder).value as MapboxMap,
                second as MapTelemetry,
                third as MapGeofencingConsent
            )
        }

        // Per-frame update for one camera animator: it is recorded as updated, its current value
        // is written into the matching camera option, and then the changes are committed. The as?
        // casts hand null to the builder when the value has another type.
        12 -> {
            val valueAnimator = third as ValueAnimator
            val animationsController = first as CameraAnimationsController
            val cameraAnimator = second as CameraValueAnimator
            animationsController.updatedAnimators.add(cameraAnimator)
            when (cameraAnimator) {
                is CenterAnimator -> {
                    animationsController.cameraOptionsBuilder.center(cameraAnimator.animatedValue as? Point)
                }
                is ZoomAnimator -> {
                    animationsController.cameraOptionsBuilder.zoom(cameraAnimator.animatedValue as? Double)
                }
                is AnchorAnimator -> {
                    animationsController.cameraOptionsBuilder.anchor(cameraAnimator.animatedValue as? ScreenCoordinate)
                }
                is PaddingAnimator -> {
                    animationsController.cameraOptionsBuilder.padding(cameraAnimator.animatedValue as? EdgeInsets)
                }
                is BearingAnimator -> {
                    animationsController.cameraOptionsBuilder.bearing(cameraAnimator.animatedValue as? Double)
                }
                is PitchAnimator -> {
                    animationsController.cameraOptionsBuilder.pitch(cameraAnimator.animatedValue as? Double)
                }
            }
            // Anchor animators also update the controller's anchor, read from the platform
            // animator's value, which must be a ScreenCoordinate here. This happens before
            // commitChanges so the commit includes it.
            if (cameraAnimator.type == AnimatorType.ANCHOR) {
                animationsController.updateAnchor(valueAnimator.animatedValue as ScreenCoordinate)
            }
            animationsController.commitChanges()
            Unit
        }

        13 -> {
            val animationsController = third as CameraAnimationsController
            val animatorSet = first as AnimatorSet
            // The controller's listener group is added before the captured adapter, so the set
            // holds them in that order.
            animatorSet.addListener(AnimatorListenerGroup(7, animationsController))
            animatorSet.addListener(second as AnimatorListenerAdapter)
            Unit
        }

        else -> {
            // Any other index builds the lazy list item provider. Its key-to-index map covers only
            // the nearest range currently held in the scroll position, together with the interval
            // content read from the State at this moment.
            val intervalContent = (first as State<*>).value as LazyListIntervalContent
            val listState = second as LazyListState
            val nearestRange = listState.scrollPosition.nearestRangeState.value
            val keyIndexMap = NearestRangeKeyIndexMap(nearestRange, intervalContent)
            LazyListItemProviderImpl(listState, intervalContent, third as LazyItemScopeImpl, keyIndexMap)
        }
    }
}
