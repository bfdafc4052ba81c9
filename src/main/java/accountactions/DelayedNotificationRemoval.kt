/*
 * Schedules the removal as an Action and stores the resulting subscription in the repository's
 * notificationRemovalDisposable.
 */
package accountactions

import io.reactivex.Completable
import io.reactivex.functions.Action
import java.util.concurrent.TimeUnit
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl
import timber.log.Timber

/**
 * After a delay, removes the notification from the local store and then from the server.
 */
internal class DelayedNotificationRemoval(
    @JvmField val repository: SharedAccountsRepositoryImpl,
    @JvmField val id: String
) : Action {
    override fun run() {
        // Server errors are completed inside the chain, so doOnError logs only a failure of the
        // local removal, and the outer onErrorComplete keeps that error from reaching subscribe.
        repository.notificationRemovalDisposable = Completable.complete()
            .delay(4000L, TimeUnit.MILLISECONDS)
            .andThen(Completable.fromAction(DispatchAction(0, repository, id)))
            .andThen(repository.middlewareServer.removeNofitication(id).onErrorComplete())
            .doOnError { Timber.e(it) }
            .onErrorComplete()
            .subscribeOn(repository.schedulers.io)
            .subscribe()
    }
}
