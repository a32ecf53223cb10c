/*
 * Declares a closeable source whose read takes a kotlinx.io Buffer and a byte count and returns a
 * long.
 */
package app.io;

public interface ByteSource extends AutoCloseable {
    long read(
            kotlinx.io.Buffer methodOfPayment,
            long byteCount);
}
