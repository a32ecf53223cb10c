package app.ui3;

import java.util.List;

import concurrency.CoroutineBuilders;
import errors.ErrorUtils;
import functions.ActionCallback;
import functions.ComposeLambda2;
import pl.seldetix.ralteria.viewmodels.AppViewModel;
import pool.ReleaseQueue;
import scopes.CoroutineScopeHolder;
import sockets.ConnectionToken;
import sockets.SocketConnection;
import unsigned.Unit;

/**
 * Case 0 launches a selection task; any other case tears down a connection and frees its slot.
 */
public final class ConnectionCloser implements ActionCallback {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ConnectionCloser(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override // functions.ActionCallback
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                List list = (List) this.second;
                AppViewModel appViewModel = (AppViewModel) this.fourth;
                ComposeLambda2 composeLambda2 = (ComposeLambda2) this.fifth;
                // Expects an Integer argument and the scope, list, String, model and callback in
                // the five slots, in that order.
                SelectionTask task = new SelectionTask(list, intValue, (String) this.third, appViewModel, composeLambda2, null);
                CoroutineBuilders.launch((CoroutineScopeHolder) this.first, null, null, task, 3);
                return Unit.INSTANCE;
            default:
                io.ktor.utils.io.m_2 channel = (io.ktor.utils.io.m_2) this.first;
                io.ktor.utils.io.m_2 peerChannel = (io.ktor.utils.io.m_2) this.second;
                SocketConnection connection = (SocketConnection) this.third;
                io.ktor.client.engine.cio.o_2 endpoint = (io.ktor.client.engine.cio.o_2) this.fourth;
                ReleaseQueue releaseQueue = endpoint.r;
                ConnectionToken token = (ConnectionToken) this.fifth;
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
                        io.ktor.client.engine.cio.r_2.a.e("An error occurred while closing connection", th2);
                    } catch (Throwable th3) {
                        // Release the slot even when logging fails.
                        releaseQueue.release(token);
                        io.ktor.client.engine.cio.o_2.x.decrementAndGet(endpoint);
                        throw th3;
                    }
                }
                // The slot is released and the connection count lowered exactly once, whether or
                // not closing failed.
                releaseQueue.release(token);
                io.ktor.client.engine.cio.o_2.x.decrementAndGet(endpoint);
                return Unit.INSTANCE;
        }
    }
}
