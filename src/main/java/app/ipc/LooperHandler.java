/*
 * Handler subclass whose constructors pass the given Looper, and optionally a Callback, to
 * Handler, so messages run on that looper's thread.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {

    public LooperHandler(Looper looper, int callbackMode) {
        super(looper);
        switch (callbackMode) {
            case 2:
                Looper.getMainLooper();
                break;
            case 4:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }

    /**
     * Handler offers each message to callback first; handleMessage runs only if the callback
     * returns false.
     */
    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
