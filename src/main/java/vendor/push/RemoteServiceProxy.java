/*
 * Wraps a raw IBinder to make one Binder call and read a string reply, first writing the interface
 * token that the remote side checks. Both methods take Parcels from the pool, recycle them in
 * finally, and return null on any failure.
 */
package vendor.push;

import android.os.IBinder;
import android.os.Parcel;

public class RemoteServiceProxy implements VendorUtilHelper.RemoteServiceInterface {

    public IBinder binder;
    public String descriptor;
    public int transactionCode;

    public RemoteServiceProxy(IBinder binder, String descriptor, int transactionCode) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.transactionCode = transactionCode;
    }

    public String transactForString(String pkg, String key, String secret) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(this.descriptor);
            data.writeString(pkg);
            data.writeString(key);
            data.writeString(secret);
            this.binder.transact(this.transactionCode, data, reply, 0);
            // readException rethrows an exception that the remote side wrote into the reply, and
            // it must come before readString so the reply is read in the order it was written.
            reply.readException();
            return reply.readString();
        } catch (Throwable th) {
            return null;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    @Override
    public String queryString() {
        String tryResult;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            String str = this.descriptor;
            // A null descriptor or a negative code skips the call and returns null.
            if (str != null && this.transactionCode >= 0) {
                data.writeInterfaceToken(str);
                this.binder.transact(this.transactionCode, data, reply, 0);
                reply.readException();
                tryResult = reply.readString();
            } else {
                tryResult = null;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            tryResult = null;
        } finally {
            data.recycle();
            reply.recycle();
        }
        return tryResult;
    }
}
