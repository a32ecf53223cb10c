/*
 * Declares an enum encoded under its fixed serial name rather than under this package's name.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.ralteria.models.FaresDisplayMode")
enum class FaresDisplayMode { Standard, InUrbanArea, Automatic }
