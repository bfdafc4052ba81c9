/*
 * Wraps a FirebaseAnalytics instance in a Callable, so reading a value through its a field happens
 * only when call() runs, on the caller's thread.
 */
package app.analytics;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    @Override
    @Nullable
    public final Object call() throws Exception {
        return this.analytics.a.zzk();
    }

    public AnalyticsIdCallable(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }
}
