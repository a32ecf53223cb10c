// The library case R8 merged into app.ui3.ConnectionCloser, moved unchanged (not built): ktor-client-cio's connection close
// (its internal Endpoint's release of a connection slot, io.ktor.client.engine.cio.o_2/r_2, and ByteChannel internals io.ktor.utils.io.M_2/m_2).
package app.ui3;

import errors.ErrorUtils;
import pool.ReleaseQueue;
import sockets.ConnectionToken;
import sockets.SocketConnection;
import unsigned.Unit;

/**
 * Every caseIndex value takes the default branch of invoke, which reads the five captured objects
 * as two channels, a SocketConnection, an endpoint and a ConnectionToken.
 */
final class ConnectionCloserInternals {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            default:
                io.ktor.utils.io.m_2 channel = (io.ktor.utils.io.m_2) this.first;
                io.ktor.utils.io.m_2 peerChannel = (io.ktor.utils.io.m_2) this.second;
                SocketConnection connection = (SocketConnection) this.third;
                io.ktor.client.engine.cio.o_2 endpoint = (io.ktor.client.engine.cio.o_2) this.fourth;
                // The release queue is read from the endpoint before any close runs, so both
                // release paths use the same queue.
                ReleaseQueue releaseQueue = endpoint.r;
                ConnectionToken token = (ConnectionToken) this.fifth;
                // obj must be a Throwable or null, or the cast throws ClassCastException.
                Throwable th = (Throwable) obj;
                // A null argument means a normal close, so no cause is passed to the channels.
                Throwable cause = th != null ? ErrorUtils.unwrap(th) : null;
                // Both channels are closed before the socket, and the socket close is inside the
                // same try.
                try {
                    channel.a(cause);
                    io.ktor.utils.io.M_2.e(peerChannel, cause);
                    connection.socket.close();
                } catch (Throwable th2) {
                    try {
                        // After the log line, control falls through to the release below.
                        io.ktor.client.engine.cio.r_2.a.e("An error occurred while closing connection", th2);
                    } catch (Throwable th3) {
                        // Release the slot even when logging fails.
                        releaseQueue.release(token);
                        io.ktor.client.engine.cio.o_2.x.decrementAndGet(endpoint);
                        // The failure from logging is rethrown after the release, so the release
                        // below does not run a second time.
                        throw th3;
                    }
                }
                // The slot is released and the connection count lowered exactly once, whether or
                // not closing failed.
                releaseQueue.release(token);
                io.ktor.client.engine.cio.o_2.x.decrementAndGet(endpoint);
                // Unit.INSTANCE is returned on every path that does not throw.
                return Unit.INSTANCE;
        }
    }
}
