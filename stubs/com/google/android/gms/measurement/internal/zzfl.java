// Stand-in for Play services measurement's internal zzfl (logger access only): no ad network here, see README.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfl {
    private static final String TAG = "Measurement";
    private final Logs logs = new Logs();

    public Logs zzat() {
        return logs;
    }

    public static final class Logs {
        private final Level info = new Level(Log.INFO);
        private final Level error = new Level(Log.ERROR);
        private final Level debug = new Level(Log.DEBUG);

        public Level zzb() { return info; }

        public Level zze() { return error; }

        public Level zzk() { return debug; }
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, TAG, String.valueOf(message));
        }
    }
}
