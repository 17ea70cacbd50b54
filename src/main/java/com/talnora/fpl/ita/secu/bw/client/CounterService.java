/*
 * Binder interface with one remote call, getValue, which returns an int. Stub is the service side:
 * it answers transactions by calling its own getValue. Proxy is the client side: it marshals the
 * same call over an IBinder. Both sides use the same descriptor string, and they must keep it
 * identical for enforceInterface and queryLocalInterface to match.
 */
package com.talnora.fpl.ita.secu.bw.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CounterService extends IInterface {

    int getValue() throws RemoteException;

    /**
     * Attaching the descriptor in the constructor lets queryLocalInterface find this object when a
     * caller is in the same process.
     */
    public abstract class Stub extends Binder implements CounterService {

        public Stub() {
            attachInterface(this, "com.talnora.fpl.ita.secu.bw.client.IIsolatedService");
        }

        /**
         * A null binder gives null. A binder from the same process gives the local Stub itself, so
         * calls skip parceling. Any other binder is wrapped in a new Proxy.
         */
        public static CounterService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface b = binder.queryLocalInterface("com.talnora.fpl.ita.secu.bw.client.IIsolatedService");
            if ((b != null) && (b instanceof CounterService)) {
                return (CounterService) b;
            }
            return new Proxy(binder);
        }

        /**
         * FIRST_CALL_TRANSACTION is getValue. INTERFACE_TRANSACTION returns the descriptor.
         * Unknown codes fall through to Binder's default handling.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case IBinder.FIRST_CALL_TRANSACTION:
                    // Rejects parcels that were not written with the matching interface token.
                    data.enforceInterface("com.talnora.fpl.ita.secu.bw.client.IIsolatedService");
                    int result = getValue();
                    // writeNoException must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.talnora.fpl.ita.secu.bw.client.IIsolatedService");
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements CounterService {
            private IBinder remote;

            Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getValue() throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.talnora.fpl.ita.secu.bw.client.IIsolatedService");
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows any exception the remote side wrote, before the int is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
