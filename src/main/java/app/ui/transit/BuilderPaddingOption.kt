/*
 * Maps an option letter and count to hour or minute padding on an OffsetFieldBuilder. Kinds 0 and
 * 1 ('h' and 'a') are reported as unsupported, kind 2 ('H') sets hour padding, and any other kind
 * ('m') sets minute padding.
 */
package app.ui.transit

class BuilderPaddingOption(@JvmField val value: Int, @JvmField val kind: Int) : BuilderSignOptionBase() {
    override fun getValue(): Int = value

    override fun getSymbol(): Char = when (kind) {
        0 -> 'h'
        1 -> 'a'
        2 -> 'H'
        else -> 'm'
    }

    override fun applyTo(builder: OffsetFieldBuilder) {
        val k = kind
        val v = value

        when (k) {
            0 -> FormatErrors.unsupported(this, null)
            1 -> FormatErrors.unsupported(this, null)
            2 -> when (v) {
                // A count of 1 means no padding and 2 means zero padding, so kind 2 with value 2
                // gives zero-padded hours; any other count goes to invalidLength.
                1 -> builder.setHoursPadding(Padding.NONE)
                2 -> builder.setHoursPadding(Padding.ZERO)
                else -> FormatErrors.invalidLength(this)
            }
            else -> when (v) {
                1 -> builder.setMinutesPadding(Padding.NONE)
                2 -> builder.setMinutesPadding(Padding.ZERO)
                else -> FormatErrors.invalidLength(this)
            }
        }
    }
}
