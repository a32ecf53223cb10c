package app.models

/** A vehicle type's name and the string resource of its label. */
data class Price(val name: String, val id: Int)
