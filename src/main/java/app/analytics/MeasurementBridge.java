/*
 * Adapts a zzee object to the zzio interface by pure delegation. Every method passes its arguments
 * unchanged to one delegate method and returns that method's result. The adapter adds no checks,
 * state or threading of its own. Method names on the two sides do not line up, so the mapping
 * below is the only place that pairs them.
 */
package app.analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzhi;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zzio;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements zzio {
    /**
     * Set once in the constructor and used by every call; any thread or null handling comes from
     * this object.
     */
    public final zzee delegate;

    @Override
    public final int zza(String name) {
        return this.delegate.zza(name);
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    /**
     * The interface method zzg is routed to delegate.zzh, not to a method of the same name, and
     * may return null.
     */
    @Override
    @Nullable
    public final Object zzg(int index) {
        return this.delegate.zzh(index);
    }

    @Override
    @Nullable
    public final String zzh() {
        return this.delegate.zzl();
    }

    @Override
    @Nullable
    public final String zzi() {
        return this.delegate.zzm();
    }

    @Override
    @Nullable
    public final String zzj() {
        return this.delegate.zzn();
    }

    @Override
    @Nullable
    public final String zzk() {
        return this.delegate.zzo();
    }

    /**
     * Either argument may be null; both are forwarded as given, and the raw List comes straight
     * from the delegate.
     */
    @Override
    public final List zzm(@Nullable String name, @Nullable String prefix) {
        return this.delegate.zzp(name, prefix);
    }

    @Override
    public final Map zzo(@Nullable String name, @Nullable String prefix, boolean includeInternal) {
        return this.delegate.zzq(name, prefix, includeInternal);
    }

    @Override
    public final void zzp(String name) {
        this.delegate.zzu(name);
    }

    @Override
    public final void zzq(String origin, @Nullable String name, @Nullable Bundle bundle) {
        this.delegate.zzv(origin, name, bundle);
    }

    @Override
    public final void zzr(String name) {
        this.delegate.zzw(name);
    }

    @Override
    public final void zzs(String origin, String name, Bundle bundle) {
        this.delegate.zzy(origin, name, bundle);
    }

    /**
     * Same as zzs but carries an explicit timestamp, and goes to zzz rather than to zzy.
     */
    @Override
    public final void zzt(String origin, String name, Bundle bundle, long timestamp) {
        this.delegate.zzz(origin, name, bundle, timestamp);
    }

    @Override
    public final void zzu(zzhj listener) {
        this.delegate.zzB(listener);
    }

    @Override
    public final void zzv(Bundle bundle) {
        this.delegate.zzD(bundle);
    }

    @Override
    public final void zzw(zzhi interceptor) {
        this.delegate.zzJ(interceptor);
    }

    @Override
    public final void zzx(zzhj listener) {
        this.delegate.zzO(listener);
    }

    public MeasurementBridge(zzee measurement) {
        this.delegate = measurement;
    }
}
