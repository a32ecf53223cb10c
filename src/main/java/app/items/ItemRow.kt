/*
 * Wraps a RequestHost as a form field, with the descriptor's name as its title, count as its
 * default value and icon as its sign.
 */
package app.items

import app.ui.transit.IconRef

class ItemRow(
    val item : RequestHost,
    val position: Int,
    val maxValue: Int,
    val count: Int? = null,
    val icon: IconRef? = null
): FormField() {
    val title = item.descriptor.getName()

    // Number of digits needed to show values up to maxValue
    val digits = when {
        maxValue < 10 -> 1
        maxValue < 100 -> 2
        maxValue < 1000 -> 3
        else -> throw IllegalArgumentException("Max value $maxValue is too large")
    }
    override fun getType(): RequestHost = item
    override fun getDefaultValue(): Any? = count
    override fun getName(): String = title

    override fun getSign(): IconRef? {
        return icon
    }
}
