/*
 * Ties a Future's cancellation to disposal: the first dispose clears the reference and cancels the
 * Future, passing interruptIfRunning to cancel.
 */
package rx.disposables;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {

    private static final long serialVersionUID = 6545242830671168775L;
    
    public final boolean interruptIfRunning;

    public FutureDisposable(Future<?> future, boolean interruptIfRunning) {
        super(future);
        this.interruptIfRunning = interruptIfRunning;
    }

    @Override
    public final void dispose() {
        // getAndSet lets only one caller see the Future, so cancel runs at most once.
        Future<?> future = getAndSet(null);
        if (future != null) {
            future.cancel(interruptIfRunning);
        }
    }

    @Override
    public final boolean isDisposed() {
        // Reports disposed both after dispose and when the Future has finished on its own.
        Future<?> future = get();
        return future == null || future.isDone();
    }
}
