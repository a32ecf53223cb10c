/*
 * Pairs a display name with a URL string as an immutable value with data-class equality.
 */
package app.cars

data class Link(
    val name: String,
    val url: String
)
