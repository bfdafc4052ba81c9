/*
 * Cancels the held Reactive Streams Subscription on the first dispose; later dispose calls do
 * nothing because the reference is already cleared.
 */
package rx.disposables;

import io.reactivex.annotations.NonNull;

import org.reactivestreams.Subscription;

public final class SubscriptionDisposable extends ReferenceDisposable<Subscription> {

    public SubscriptionDisposable(Subscription value) {
        super(value);
    }

    @Override
    public final void consume(@NonNull Subscription value) {
        value.cancel();
    }

    private static final long serialVersionUID = -707001650852963139L;

}
