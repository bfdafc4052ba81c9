/*
 * Keeps one submit-code action in INSTANCE, set up by the static block; the public constructor
 * also lets code create separate instances.
 */
package app.authentication.actions;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.ScreenAction;

public final class SubmitCodeAction extends ScreenAction {
    @NotNull
    public static final SubmitCodeAction INSTANCE;

    public SubmitCodeAction() {
        super(null);
    }

    static {
        SubmitCodeAction instance = new SubmitCodeAction();
        INSTANCE = instance;
    }
}
