/*
 * Holds an Action until disposal, then runs it once through the inherited dispose, turning any
 * throwable into an exception that dispose can pass on.
 */
package rx.disposables;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * A {@link Action} wrapper that implements {@link io.reactivex.disposables.Disposable} interface.
 */
public final class ActionDisposable extends ReferenceDisposable<Action> {

    public ActionDisposable(Action value) {
        super(value);
    }

    @Override
    public final void consume(@NonNull Action value) {
        // Action.run may throw checked exceptions, and wrapOrThrow lets them leave as unchecked
        // ones.
        try {
            value.run();
        }  catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    private static final long serialVersionUID = -8219729196779211169L;

}
