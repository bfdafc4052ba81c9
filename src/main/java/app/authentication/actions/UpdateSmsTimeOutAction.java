/*
 * Carries a millisecond time value as a screen action, comparing and hashing by that value alone.
 */
package app.authentication.actions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.ScreenAction;

public final class UpdateSmsTimeOutAction extends ScreenAction {
    public final long timeMillis;

    public UpdateSmsTimeOutAction(long timeMillis) {
        super(null);
        this.timeMillis = timeMillis;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UpdateSmsTimeOutAction)) {
            return false;
        } else {
            UpdateSmsTimeOutAction other = (UpdateSmsTimeOutAction)object;
            return this.timeMillis == other.timeMillis;
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits together, which keeps the hash
        // consistent with equality on timeMillis.
        return Long.hashCode(this.timeMillis);
    }

    @Override
    public @NotNull String toString() {
        // The printed label is UpdateSmsTimeOutState with a time field, so a value of 1500 prints
        // as UpdateSmsTimeOutState(time=1500).
        return "UpdateSmsTimeOutState(time=" + this.timeMillis + ')';
    }
}
