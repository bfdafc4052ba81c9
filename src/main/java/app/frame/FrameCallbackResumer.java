/*
 * Choreographer frame callback that resumes a suspended coroutine, giving it the frame time in
 * nanoseconds as its result.
 */
package app.frame;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameCallbackResumer implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;

    @Override
    public final void doFrame(long frameTimeNanos) {
        HandlerDispatcher handlerDispatcher = HandlerDispatcherKt.Main;

        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        // The primitive frame time is boxed to Long because the continuation takes an object
        // value.
        Long boxedFrameTime = frameTimeNanos;
        // If the coroutine's dispatcher is the main dispatcher, resumeUndispatched resumes it
        // directly inside this callback instead of posting another task.
        this.continuation.resumeUndispatched(dispatcher, boxedFrameTime);
    }

    public FrameCallbackResumer(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }
}
