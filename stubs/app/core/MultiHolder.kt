// Stand-in for the ESC/POS printer library (not served by Maven Central; a device): its image encoder, only what the app calls.
package app.core

import android.graphics.Bitmap
import android.graphics.Color
import app.printer.PrinterProfile

object MultiHolder {
    /** [bitmap] as an ESC/POS raster image (GS v 0: its size, then a bit a dot, dark dots set), in hexadecimal. */
    @JvmStatic fun encodeBitmap(printer: PrinterProfile, bitmap: Bitmap): String {
        val rowBytes = (bitmap.width + 7) / 8
        val out = StringBuilder("1D763000")
        for (v in intArrayOf(rowBytes % 256, rowBytes / 256, bitmap.height % 256, bitmap.height / 256)) out.append("%02X".format(v))
        for (y in 0 until bitmap.height) for (b in 0 until rowBytes) {
            var bits = 0
            for (i in 0 until 8) {
                val x = b * 8 + i
                val c = if (x < bitmap.width) bitmap.getPixel(x, y) else Color.WHITE
                if (Color.alpha(c) > 127 && Color.red(c) + Color.green(c) + Color.blue(c) < 384) bits = bits or (0x80 shr i)
            }
            out.append("%02X".format(bits))
        }
        return out.toString()
    }
}
