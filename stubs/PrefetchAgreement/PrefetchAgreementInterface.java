package PrefetchAgreement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Stand-in for the AIDL interface of the shopping app's prefetch service (the UPI payment SDK's, no registry
// serves it), written as the aidl tool would: Stub (service side) and Proxy (caller side).
public interface PrefetchAgreementInterface extends IInterface {

    String getDetailsForInstruments(String request) throws RemoteException;

    abstract class Stub extends Binder implements PrefetchAgreementInterface {
        static final String DESCRIPTOR = "PrefetchAgreement.PrefetchAgreementInterface";
        static final int TRANSACTION_getDetailsForInstruments = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PrefetchAgreementInterface asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof PrefetchAgreementInterface ? (PrefetchAgreementInterface) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_getDetailsForInstruments) return super.onTransact(code, data, reply, flags);
            data.enforceInterface(DESCRIPTOR);
            String result = getDetailsForInstruments(data.readString());
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }

        private static class Proxy implements PrefetchAgreementInterface {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getDetailsForInstruments(String request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(request);
                    remote.transact(TRANSACTION_getDetailsForInstruments, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
