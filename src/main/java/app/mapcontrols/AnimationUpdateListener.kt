package app.mapcontrols

import android.animation.ValueAnimator
import android.view.View
import app.core.SwitchLambda
import com.mapbox.maps.threading.AnimationThreadController
import app.view.ViewController
import app.widget.AnimatedHost
import app.markers.MarkerLayer
import app.textfield.SearchFieldController

// Animator update listener shared by several controls: kind selects the action, target is what it updates.
class AnimationUpdateListener internal constructor(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {

    // The view is not used; updates only invalidate the parent of the host's view.
    constructor(controller: ViewController, view: View) : this(3, controller)

    /**
     * Kind 3 comes from the secondary constructor; any kind not matched falls through to the
     * invalidate branch.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as CompassController).let { controller ->

                    val alpha = animation.animatedValue as Float
                    // Values at or above fadeStart leave the compass alpha as it is.
                    if (alpha < controller.settings.fadeStart) {
                        (controller.compassView as CompassView).setCompassAlpha(alpha)
                    }

                }
            // The update is not applied here; it is posted to the main thread with the animation
            // and the layer.
            1 -> (target as MarkerLayer).let { markerLayer ->

                AnimationThreadController.postOnMainThread(SwitchLambda(animation, 17, markerLayer))
            }
            2 -> (target as SearchFieldController).let { controller ->
                val alpha = animation.animatedValue as Float
                controller.fadeView.alpha = alpha
            }
            else -> (((target as ViewController).host as AnimatedHost).view.parent as View).invalidate()
        }
    }

}
