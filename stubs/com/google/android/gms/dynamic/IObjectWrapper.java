// Stand-in for Play services' IObjectWrapper: no ad network here, see README.
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
    abstract class Stub implements IObjectWrapper {
        /** Null for a null binder, else a wrapper whose asBinder() returns that binder. */
        public static IObjectWrapper asInterface(IBinder binder) {
            // Skips the library Stub's queryLocalInterface check.
            return binder == null ? null : () -> binder;
        }
    }
}
