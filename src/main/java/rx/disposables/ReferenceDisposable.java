/*
 * Base for disposables that keep one non-null resource and release it on the first dispose by
 * handing it to the subclass's consume.
 */
package rx.disposables;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    public ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        // The plain read skips the atomic swap once already disposed; getAndSet then gives the
        // value to only one concurrent caller, so consume runs at most once.
        if (get() != null) {
            T value = getAndSet(null);
            if (value != null) {
                consume(value);
            }
        }
    }

    public abstract void consume(@NonNull T value);

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    private static final long serialVersionUID = 6537757548749041217L;

}
