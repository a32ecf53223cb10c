package app.ipc;

import android.os.Build;

public abstract class ContextFlags {
    // PendingIntent.FLAG_MUTABLE on API 31 and later, no flag before.
    public static final int wrapFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
