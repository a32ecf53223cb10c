/*
 * Decodes an encoded polyline at precision 5 into polygon vertices, with longitude as x and
 * latitude as y, and tests whether a point lies inside. The constructor decodes once and stores a
 * bounding box, which containsPoint checks before running the crossing test.
 */
package app.models

import ralteria.commonModels.XPoint
import com.mapbox.geojson.utils.PolylineUtils

class PolygonArea(polyLine: String) {

    val points: ArrayList<XPoint>
    var minX: Double = 1000.0
    var minY: Double = 1000.0
    var maxX: Double = -1000.0
    var maxY: Double = -1000.0

    init {
        points = PolylineUtils.decode(polyLine, 5).map { XPoint(it.longitude(), it.latitude()) } as ArrayList<XPoint>
        // With fewer than three vertices the bounds keep their sentinel values, and containsPoint
        // rejects such polygons first.
        if (points.size > 2) {
            minX = 1000.0
            minY = 1000.0
            maxX = -1000.0
            maxY = -1000.0
            for (point in points) {
                if (point.longitude < minX) minX = point.longitude
                if (point.longitude > maxX) maxX = point.longitude
                if (point.latitude < minY) minY = point.latitude
                if (point.latitude > maxY) maxY = point.latitude
            }
        }
    }

    // Ray casting: every polygon edge crossed on the left of the point flips the result.
    fun containsPoint(point: XPoint): Boolean {
        if (points.size < 3) return false
        val x = point.longitude
        if ((x < minX) or (x > maxX)) return false
        val y = point.latitude
        if ((y < minY) or (y > maxY)) return false
        var inside = false
        var xj = 0.0
        var yj = 0.0
        val size = points.size
        // Runs size + 1 times so the last step closes the ring with the edge back to the first
        // vertex.
        for (i in 0..size) {
            val p = if (i == size) points[0] else points[i]
            val xi = p.longitude
            val yi = p.latitude
            if (i == 0) {
                xj = xi
                yj = yi
                continue
            }
            // Only edges that straddle the point's latitude count, which also keeps yi - yj
            // nonzero in the division below.
            if (yj > y != yi > y) {
                val s = (((xi - xj) * (y - yj)) / (yi - yj)) + xj
                if (x < s) inside = !inside
            }
            xj = xi
            yj = yi
        }
        return inside
    }


}
