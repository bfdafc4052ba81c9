/*
 * Routes two kinds of callbacks to one untyped target set at construction. A swipe-to-refresh
 * gesture becomes an event pair posted to a controller's eventsRelay, and completion of a
 * string-returning task is forwarded into an Rx SingleEmitter. How target is cast depends on which
 * callback fires: onRefresh treats it as a controller chosen by actionId, while onComplete treats
 * it as a SingleEmitter. So each instance works only for the callback that matches its target.
 */
package app.callbacks2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.PreferredController
import ru.ralvodex.dallavik.ui.wallet.mvi.main.WalletController
import timber.log.Timber

/**
 * Обработчик обратных вызовов, выбирающий действие по actionId
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val actionId: Int): OnCompleteListener<String>,
    SwipeRefreshLayout.OnRefreshListener{
    /**
     * actionId 8 selects the preferred-sales controller, and every other value, including
     * negatives, casts target to WalletController.
     */
    override fun onRefresh() = when (actionId) {
        8 -> {
            (target as PreferredController).let {
                it.eventsRelay.accept(3201 to Unit)
                // The spinner is cleared right after the event is posted, not when any reload
                // triggered by it finishes.
                it.requireBinding().salesPreferredRecyclerSwipe.isRefreshing = false }
        }
        else -> (target as WalletController).eventsRelay.accept(1015 to Unit)
    }

    override fun onComplete(task: Task<String>) {
        (target as SingleEmitter<String>).let {
            if (task.isSuccessful) {
                // Get new FCM registration token
                Timber.i("Get new FCM registration token")
                val token = task.result
                Timber.d("New FCM token received").also { _ ->
                    if (!it.isDisposed) {
                        if (token != null) it.onSuccess(token)
                        else it.tryOnError(RuntimeException("New FCM token is null"))
                    }
                }
            } else {
                // task failed with an exception
                Timber.e("Fetching FCM registration token failed " + task.exception)
                // A null exception is replaced so the single still terminates, and tryOnError
                // avoids sending the error to the global handler if already disposed.
                task.exception.let { ex -> it.tryOnError(ex ?: RuntimeException("FCM exception is null")) }
            }
        }
    }
}
