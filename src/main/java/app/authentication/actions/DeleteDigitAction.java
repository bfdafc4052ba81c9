/*
 * Offers one shared delete-digit action as INSTANCE, made during static initialisation; callers
 * can still construct their own copies.
 */
package app.authentication.actions;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.ScreenAction;

public final class DeleteDigitAction extends ScreenAction {
    @NotNull
    public static final DeleteDigitAction INSTANCE;

    public DeleteDigitAction() {
        super(null);
    }

    static {
        DeleteDigitAction instance = new DeleteDigitAction();
        INSTANCE = instance;
    }
}
