/*
 * Exposes one stateless back action as INSTANCE, built once at class initialisation; the public
 * constructor still allows creating more.
 */
package app.authentication.actions;

import org.jetbrains.annotations.NotNull;

import ru.ralvodex.dallavik.ui.authentication.mvi.otp.ScreenAction;

public final class BackAction extends ScreenAction {
    @NotNull
    public static final BackAction INSTANCE;

    public BackAction() {
        super(null);
    }

    static {
        BackAction instance = new BackAction();
        INSTANCE = instance;
    }
}
