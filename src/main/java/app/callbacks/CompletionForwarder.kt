/*
 * Adapts one untyped target to three callbacks by casting it to the type each one needs. The
 * callbacks are a refresh listener that pushes an event to a controller's relay, a success
 * continuation that enqueues a topic request, and a continuation that copies a task's outcome into
 * a TaskCompletionSource. The caller must pass a target that matches the callback it registers, or
 * the cast throws ClassCastException.
 */
package app.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks4.TopicClient
import app.callbacks4.TopicRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.selsalix.ui_scan_and_go.step_one.FirstStepProductBucketController

public class CompletionForwarder(val target:Any) : Continuation<Any?, Any?>,
    SuccessContinuation<TopicClient, Void>,
    SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        target as FirstStepProductBucketController
        return target.eventsRelay.accept(10021 to Unit)
    }

    override fun then(client: TopicClient?): Task<Void> {
    target as String
    // client!! throws NullPointerException if the previous task succeeded with null; the enqueued
    // task is returned, not the sync, so chained work waits on the request.
    val task = client!!.enqueueRequest(TopicRequest("S", target))
    client.syncTopics()
    return task
}

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            target.trySetResult(task.result)
        } else {
            // trySet* ignores an already-completed source instead of throwing; a cancelled task
            // carries no exception, so it is reported as CancellationException.
            target.trySetException(task.exception ?: java.util.concurrent.CancellationException("Task was cancelled"))
        }
        return null
    }
}
