/*
 * Holds polygons decoded from a list of encoded polylines and tests a point against all of them,
 * remembering the last point, its result and the index of the polygon that matched.
 */
package app.models

import ralteria.commonModels.XPoint

class PolygonAreaSet(list: List<String>) {

    val polygons: ArrayList<PolygonArea> = list.map { PolygonArea(it) } as ArrayList<PolygonArea>
    val hasValidPolygons: Boolean

    init {
        hasValidPolygons = polygons.any { it.points.size > 2}
    }

    var lastResult: Boolean = false
    var lastIndex: Int = -1
    var lastPoint : XPoint = XPoint()

    // Repeats the cached answer for the same point and tries the last matching polygon first.
    fun isInside(point: XPoint): Boolean {
        // lastPoint starts as XPoint(), so a first query equal to that default returns false
        // without testing any polygon.
        if (point == lastPoint) return lastResult
        lastPoint = point
        // lastIndex is only -1 while lastResult is false, so the index is valid here.
        if (lastResult && polygons[lastIndex].containsPoint(point)) return true
        for ((i, polygon) in polygons.withIndex()) {
            if (polygon.containsPoint(point)) {
                lastResult = true
                lastIndex = i
                return true
            }
        }
        lastResult = false
        lastIndex = -1
        return false
    }

}
