/*
 * Extends ByteSource with skipping, byte reads, peeking, requesting, size queries and access to a
 * kotlinx.io Buffer head.
 */
package app.io;

public interface ReadBuffer extends ByteSource{
    void skip(long byteCount);

    int readBytes(byte[] bytes, int offset, int length);

    byte readByte();

    kotlinx.io.Source peek();

    boolean request(long byteCount);

    int available();

    long size();

    kotlinx.io.Buffer head();

    boolean exhausted();
}
