/*
 * Bundles a map button's click callback, image and two display flags.
 */
package app.ui3

data class DMapButton(val onClick: n6.a_2,
                      val image: q0.e_2,
                      val small: Boolean = false,
                      val enabled: Boolean = true)
