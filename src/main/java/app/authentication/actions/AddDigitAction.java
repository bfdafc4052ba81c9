/*
 * Wraps one typed character of a code as a screen action, with equality and hashing based on that
 * character, so two actions holding the same digit compare equal.
 */
package app.authentication.actions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.ScreenAction;

public final class AddDigitAction extends ScreenAction {
    public final char digit;

    public AddDigitAction(char digit) {
        super(null);
        this.digit = digit;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof AddDigitAction)) {
            return false;
        } else {
            AddDigitAction other = (AddDigitAction)object;
            // Only the character decides equality, so AddDigit('7') equals any other
            // AddDigit('7').
            return this.digit == other.digit;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so equal actions always share a hash code.
        return Character.hashCode(this.digit);
    }

    @Override
    public @NotNull String toString() {
        return "AddDigit(digit=" + this.digit + ")";
    }
}
