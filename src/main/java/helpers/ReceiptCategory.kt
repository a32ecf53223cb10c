/*
 * Decodes Base64 text to bytes, then to an Android bitmap wrapped for Compose; Java callers reach
 * it on the class ReceiptCategory.
 */
@file:JvmName("ReceiptCategory")

package helpers

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** The picture a setting holds as Base64 text. */
fun parseGraphic(value: String): ImageBitmap {
    val bytes = Base64.decode(value, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size).asImageBitmap()
}
