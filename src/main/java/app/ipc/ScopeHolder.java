/*
 * Creates one d instance when the class loads and exposes it both alone and as the only element of
 * a one-item array.
 */
package app.ipc;

public abstract class ScopeHolder {
    public static final com.google.android.gms.common.d defaultScope;
    public static final com.google.android.gms.common.d[] scopeArray;

    static {
        com.google.android.gms.common.d scope = new com.google.android.gms.common.d();
        defaultScope = scope;
        scopeArray = new com.google.android.gms.common.d[]{scope};
    }
}
