/*
 * Serves as a one-argument callback whose behaviour depends on the constructor used. One form
 * moves a CompassView by an animated packed offset. The other places an item inside a placement
 * scope. EngagementJob builds the first form as the per-frame callback for its offset animation.
 */
package app.analytics

import animation.AnimatedValue
import geometry.PackedOffset
import placement.PlacedItem
import placement.PlacementContext
import positions.PositionFactory
import transition.TransitionState
import units.SizeFactory
import kotlin.jvm.internal.Lambda

class EngagementCallback : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * 0 means the CompassView form and 1 the placement form; invoke treats any non-zero value as
     * placement.
     */
    val kind: Int
    val argument: Any
    val target: Long

    constructor(owner: CompassView, target: Long) : super(1) {
        this.kind = 0
        this.argument = owner
        this.target = target
    }

    constructor(state: TransitionState, item: PlacedItem, target: Long) : super(1) {
        this.kind = 1
        this.argument = item
        this.target = target
    }

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val target = this.target
        val argument = this.argument
        when (this.kind) {
            0 -> {
                // Adds target to the animation's current packed value, so the view's offset
                // follows the animation shifted by target.
                val offset = PackedOffset.plus(((p1 as AnimatedValue).currentValue() as PackedOffset).packedValue, target)
                val defaultState = CompassView.DEFAULT_STATE
                val view = argument as CompassView
                view.updateOffset(offset)
                view.onChange.invoke()
                return unit
            }
            else -> {
                val scope = p1 as PlacementContext
                val item = argument as PlacedItem
                val size = SizeFactory.size(item.width, item.height)
                val scale = 1f
                // Each axis is (scale - 1) times half the gap between target and item size, first
                // the high 32 bits and then the low. With scale at 1 both axes come to 0, so the
                // item is placed at (0, 0).
                PlacementContext.place(
                    scope, item,
                    PositionFactory.position(
                        Math.round((scale + -1.0f) * (((target shr 32).toInt() - (size shr 32).toInt()) / 2.0f)),
                        Math.round((scale + -1.0f) * (((target and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt()) / 2.0f))
                    )
                )
                return unit
            }
        }
    }
}
