// Stand-in for Google Mobile Ads' internal logger zzbao: no ad network here, see README.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzbao {
    private zzbao() {}

    public static void zzc(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
