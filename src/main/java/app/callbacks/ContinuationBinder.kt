/*
 * Adapts one untyped target to three callbacks, and each callback casts the target first. The
 * success continuation enqueues a "U" topic request for a target string. The Crashlytics
 * continuation deletes the report file once the report is enqueued. The view-intent binder uses
 * type to choose which presenter state stream to return. A target or view of the wrong type throws
 * ClassCastException at the cast.
 */
package app.callbacks

import app.callbacks4.TopicClient
import app.callbacks4.TopicRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpConfirmationPresenter
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.OtpScreen
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterPresenter
import ru.ralvodex.dallavik.ui.history.mvi.filter.FilterScreen

class ContinuationBinder(val target:Any, val type:Int): Continuation<CrashlyticsReportWithSessionId, Boolean>,SuccessContinuation<TopicClient, Void>,MviBasePresenter.ViewIntentBinder<MvpView, Any>{
    override fun then(o: TopicClient?): Task<Void> {
    target as String
    // As with any SuccessContinuation, a null client throws here, and the enqueue task is returned
    // so later steps wait on it.
    val task = o!!.enqueueRequest(TopicRequest("U", target))
    o.syncTopics()
    return task
}
    override fun then(task: Task<CrashlyticsReportWithSessionId>): Boolean {
    target as SessionReportingCoordinator
    return if (task.isSuccessful) {
        // result is read only inside the success branch, because Task.getResult throws
        // RuntimeExecutionException for a failed task.
        val result: CrashlyticsReportWithSessionId = task.result as CrashlyticsReportWithSessionId
        Logger.getLogger()
            .d("Crashlytics report successfully enqueued to DataTransport: " + result.sessionId)
        val reportFile = result.reportFile
        // A failed delete is only logged, and the method still returns true because the report was
        // already enqueued.
        if (reportFile.delete()) {
            Logger.getLogger().d("Deleted report file: " + reportFile.path)
        } else {
            Logger.getLogger()
                .w("Crashlytics could not delete report file: " + reportFile.path)
        }
        true
    } else {
        // Returning false marks the enqueue as failed, and the report file is left on disk.
        Logger.getLogger().w("Crashlytics report could not be enqueued to DataTransport", task.exception)
        false
    }
}

    // type selects which presenter this binder was created for
    @Suppress("UNCHECKED_CAST")
    override fun bind(view: MvpView): Observable<Any> {
        // type 2 binds the OTP presenter's confirmation state, and every other value binds the
        // filter presenter's state for its filterType; the unchecked cast assumes the chosen
        // stream is an Observable.
        return when (type){
            2->{
                (target as OtpConfirmationPresenter).let { targetClass->
                    val it = view as OtpScreen.View
                    targetClass.delegate.confirmPhoneLoginBySmsState()
                }
            } else->{
            (target as FilterPresenter).let { targetClass->
                val it = view as FilterScreen.View
                targetClass.history.updateFilterState(targetClass.filterType)
            }
        }} as Observable<Any>
    }
}
