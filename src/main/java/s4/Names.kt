// Shrunk Mapbox names of package s4, mapped to the (stand-in) Mapbox classes.
package s4

typealias a_2 = com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
