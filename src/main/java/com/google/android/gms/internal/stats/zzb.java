/*
 * Provides a Closeable that does nothing: the factory ignores both arguments and always returns
 * one shared instance, and close is empty.
 */
package com.google.android.gms.internal.stats;

import java.io.Closeable;

public final class zzb implements Closeable {
    private static final zzb A = new zzb(false, (zzd) null);

    private zzb(boolean z, zzd zzd) {
    }

    public static zzb a(boolean z, zzc zzc) {
        return A;
    }

    @Override
    public final void close() {
    }
}
