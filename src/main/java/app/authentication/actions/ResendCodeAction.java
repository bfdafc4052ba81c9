/*
 * Provides a single resend-code action through INSTANCE, created when the class loads, although
 * the constructor stays public for other instances.
 */
package app.authentication.actions;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.ScreenAction;

public final class ResendCodeAction extends ScreenAction {
    @NotNull
    public static final ResendCodeAction INSTANCE;

    public ResendCodeAction() {
        super(null);
    }

    static {
        ResendCodeAction instance = new ResendCodeAction();
        INSTANCE = instance;
    }
}
