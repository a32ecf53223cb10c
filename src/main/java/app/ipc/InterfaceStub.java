/*
 * Binder base for an IPC interface: the constructor registers this object under a descriptor, and
 * onTransact checks each incoming call before passing it to dispatchTransaction, which subclasses
 * override to read arguments and write replies.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub extends Binder implements IInterface {
    /**
     * Set to 1 by the only constructor, so onTransact always takes the descriptor-checking branch.
     */
    public final int transactMode;

    public InterfaceStub(String str) {
        super();
        this.transactMode = 1;
        attachInterface(this, str);
    }

    /**
     * Returns false here, so every code is reported as unhandled unless a subclass overrides this.
     */
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (transactMode) {
            case 1:
                // Codes above the user range go to Binder first; user codes must carry our descriptor.
                if (code > 16777215) {
                    if (super.onTransact(code, parcel, reply, flags)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return dispatchTransaction(code, parcel, reply);
            default:
                return super.onTransact(code, parcel, reply, flags);
        }
    }
}
