// Stand-in for the Mapbox Maps SDK (not served by Maven Central): only what the app calls.
package com.mapbox.maps.plugin.annotation

import com.google.gson.JsonObject
import com.mapbox.geojson.Geometry
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager

/** A shape on the map: its properties and its geometry. */
abstract class Annotation<T : Geometry>(val id: String, val jsonObject: JsonObject, var geometry: T)

/** Told of a click on an annotation: true when it takes the click. */
interface OnAnnotationClickListener<A : Annotation<*>> {
    fun onAnnotationClick(annotation: A): Boolean
}

/** What an annotation is made from: [build] gives the annotation with [id]. */
interface AnnotationOptions<A : Annotation<*>> {
    fun build(id: String): A
}

/**
 * The annotations of one kind on a map. Nothing is drawn: [updateSource] and [updateDragSource] take what the two maps
 * hold as what the map shows ([shown], [shownDragged]).
 */
abstract class AnnotationManager<A : Annotation<*>, O : AnnotationOptions<A>> {
    val annotationMap = LinkedHashMap<String, A>()
    val dragAnnotationMap = LinkedHashMap<String, A>()
    val clickListeners = mutableListOf<OnAnnotationClickListener<A>>()
    var shown: List<A> = emptyList()
        private set
    var shownDragged: List<A> = emptyList()
        private set
    private var nextId = 0L

    fun create(options: O): A = options.build("${nextId++}").also { annotationMap[it.id] = it; updateSource() }

    fun update(annotation: A) {
        if (annotationMap.containsKey(annotation.id)) annotationMap[annotation.id] = annotation
        if (dragAnnotationMap.containsKey(annotation.id)) dragAnnotationMap[annotation.id] = annotation
        updateSource()
        updateDragSource()
    }

    fun delete(annotation: A) {
        annotationMap.remove(annotation.id)
        dragAnnotationMap.remove(annotation.id)
        updateSource()
        updateDragSource()
    }

    fun updateSource() { shown = annotationMap.values.toList() }

    fun updateDragSource() { shownDragged = dragAnnotationMap.values.toList() }

    /** A click on [annotation]: the listeners are asked in turn until one takes it. */
    fun click(annotation: A) = clickListeners.any { it.onAnnotationClick(annotation) }
}

/** The map's annotation plugin: the managers made for it, by kind. */
class AnnotationPlugin {
    val managers = mutableListOf<AnnotationManager<*, *>>()

    fun createPolylineAnnotationManager() = PolylineAnnotationManager().also { managers.add(it) }

    fun createPointAnnotationManager() = PointAnnotationManager().also { managers.add(it) }
}
