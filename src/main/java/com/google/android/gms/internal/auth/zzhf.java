/*
 * Converts double and float values to and from raw bit patterns around the inherited accessors
 * zzj, zzi, zzn and zzm, each called with a target object and a long offset. The sun.misc.Unsafe
 * passed in goes straight to zzhh. For example, zze hands 1.0f to zzm as 0x3F800000.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzhf extends zzhh {
    zzhf(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double zza(Object target, long offset) {
        return Double.longBitsToDouble(zzj(target, offset));
    }

    @Override
    public final float zzb(Object target, long offset) {
        return Float.intBitsToFloat(zzi(target, offset));
    }

    @Override
    public final void zzc(Object target, long offset, boolean value) {
        // Boolean access routes to one of two zzhi helpers, chosen by the static flag zzhi.zza.
        if (zzhi.zza) {
            zzhi.access$7000(target, offset, value);
        } else {
            zzhi.access$9400(target, offset, value);
        }
    }

    @Override
    public final void zzd(Object target, long offset, double value) {
        zzn(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void zze(Object target, long offset, float value) {
        zzm(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean zzf(Object target, long offset) {
        if (zzhi.zza) {
            return zzhi.zzq(target, offset);
        }
        return zzhi.zzr(target, offset);
    }
}
