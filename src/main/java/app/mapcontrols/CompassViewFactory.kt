/*
 * Builds the compass view for a context: it sets the default compass image if that drawable
 * resolves, gives the view a square size taken from one dimension resource, and adds a content
 * description for accessibility.
 */
package app.mapcontrols

import android.content.Context
import android.widget.FrameLayout

internal object CompassViewFactory : (Context) -> CompassView {
    override fun invoke(it: Context): CompassView {
        val view = CompassView(it, null, 0)

        // Set default resource image
        val drawable = view.resources.getDrawable(R.drawable.compass_000, null)
        if (drawable != null) {
            view.setCompassImage(drawable)
        }

        val size = view.resources.getDimensionPixelSize(R.dimen.compass_view_size)
        view.layoutParams = FrameLayout.LayoutParams(size, size)
        // Kind 0 makes a click reset the map's bearing to 0 through the compass's controller.
        view.setOnClickListener(ControlClickListener(0, view))
        view.contentDescription = it.getString(R.string.str_compass_click_to_reset_position)

        return view
    }
}
