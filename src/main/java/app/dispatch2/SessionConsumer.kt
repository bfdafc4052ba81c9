/*
 * Each accept call casts its untyped target and value according to the branch number given at
 * construction, then performs one step. The steps are forwarding a presenter action, disposing a
 * stories fetch on error, reading login data from a response, caching a profile, or firing a touch
 * callback.
 */
package app.dispatch2

import android.view.View
import io.reactivex.functions.Consumer
import retrofit2.Response
import ru.ralvodex.base.ui.mvi.core.BaseMviPresenter
import ru.ralvodex.dallavik.data.network.models.authentification.SmartKitLoginResponse
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.stories.services.ForcedStoriesSyncService
import ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl
import ru.ralvodex.dallavik.repository.profile.ProfileRepositoryImpl
import story.touch.TouchUserEvent

class SessionConsumer(val target: Any, val branch: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (branch) {
            0 -> (target as View).isClickable = value as Boolean
            1 -> {
                val presenter = target as BaseMviPresenter<*, *, *>
                // Only the pair's second element, a nullable function, is used, and a null
                // function produces no action.
                val pair = value as Pair<*, *>
                val action = pair.second as (() -> Any?)?
                // Only non-null results of the pending action are forwarded
                val result = action?.invoke()
                if (result != null) {
                    (presenter.actionRelay as Consumer<Any>).accept(result)
                }
            }
            2 -> {
                val default = ForcedStoriesSyncService.DEFAULT_ID
                val service = target as ForcedStoriesSyncService
                (value as Throwable)
                service.fetchDisposable?.dispose()
                // Cleared after disposing so the field no longer refers to the disposed
                // subscription.
                service.fetchDisposable = null
            }
            3 -> {
                val repository = target as AuthenticationRepositoryImpl
                val response = value as Response<SmartKitLoginResponse?>
                // A missing header yields an empty session id, and a null body, data or user
                // yields userId 0.
                repository.sessionId = response.headers()["X-Session-id"].orEmpty()
                val userId: Int = response.body()?.data?.user?.id ?: 0
                repository.userId = userId
            }
            4 -> {
                target as ProfileRepositoryImpl
                value as Profile
                target.cacheProfile(value)
            }
            else -> {
                val event = target as TouchUserEvent
                val it = value as Long?
                if (it == 100L) {
                    event.touchAction.invoke()
                }
            }
        }
    }
}
