/*
 * Runnable that applies a captured boolean to an InactivityTimer. It stores the value in the
 * timer's f field, then calls activity() only when the timer's c field is true.
 */
package app.feedback;

import com.google.zxing.client.android.InactivityTimer;

public final class TimerRunnable implements Runnable {
    public final InactivityTimer.a_2 owner;
    public final boolean active;

    public final void run() {
        InactivityTimer inactivityTimer = this.owner.this$0;
        inactivityTimer.f = this.active;
        if (inactivityTimer.c) {
            inactivityTimer.activity();
        }
    }

    public TimerRunnable(InactivityTimer.a_2 owner, boolean active) {
        this.owner = owner;
        this.active = active;
    }
}
