/*
 * Handles the 's' option: value 1 sets no seconds padding, value 2 sets zero padding, and any
 * other count is passed to invalidLength.
 */
package app.ui.transit

class BuilderSignOption(@JvmField val value: Int) : ValueOptionBase() {
    override fun getValue(): Int = value

    override fun getSymbol(): Char = 's'

    override fun applyTo(builder: OffsetFieldBuilder) {
        when (value) {
            1 -> builder.setSecondsPadding(Padding.NONE)
            2 -> builder.setSecondsPadding(Padding.ZERO)
            else -> FormatErrors.invalidLength(this)
        }
    }
}
