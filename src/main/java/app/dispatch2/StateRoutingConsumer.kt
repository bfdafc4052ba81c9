/*
 * Implements an RxJava Consumer whose accept performs one of eight actions picked by the fixed
 * branch number, with target and value cast to the types each branch needs, so a mismatch throws
 * ClassCastException. Branch 3 inspects a load state and may advance a wallet interceptor. Branch
 * 4 resets session data to a guest, and branch 5 turns a bonus history page into cursor paging
 * state. Any number above 6 forwards a deeplink to the card presenter.
 */
package app.dispatch2

import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.Toolbar

import io.reactivex.functions.Consumer

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.domain.entities.history.BonuseHistory
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.wallet.interceptor.BaseInterceptor
import ru.ralvodex.dallavik.repository.history.BonusesHistoryDataSource

import unnamed.ErrorMessage

/** Hands each value to [target], in the way selected by [branch]. */
class StateRoutingConsumer(
    val target: Any,
    val branch: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        when (branch) {
            0 -> { (target as MenuItem).isVisible = value as Boolean }
            1 -> { (target as ProgressBar).progress = value as Int }
            2 -> { (target as Toolbar).setSubtitle(value as Int) }
            // The target is treated as the interceptor to advance, and value as its latest load
            // state.
            3 -> {
                val action = target as BaseInterceptor
                val state = value as LceStateGeneric<*, *>

                // an unauthorized account or a deprecated library version moves the interceptor on
                when {
                    // Content is checked first. A state that is neither content nor error, such as
                    // loading, matches no case and does nothing.
                    state.isContent -> {
                        val content = state.content
                        // Content of any other type, or a wallet result with any response other
                        // than NOT_AUTHORIZED, leaves the interceptor where it is.
                        if (content is WalletAccountResult) {
                            when (content.response) {
                                WalletAccountResponse.NOT_AUTHORIZED -> {
                                    action.getNextAction()
                                }
                                else -> {  }
                            }
                        }
                    }
                    state.isError -> {
                        val error = state.error
                        // Any error other than the two listed is ignored here.
                        when (error) {
                            is ErrorMessage.Server.LibraryVersionDeprecated -> action.getNextAction()
                            is ErrorMessage.Client.NotAuthorized -> action.getNextAction()
                            else -> {  }
                        }
                    }
                }
            }
            4 -> {
                (target as ru.ralvodex.dallavik.repository.authentication.AuthenticationRepositoryImpl).apply {
                    // Replaces the session with a fresh guest state, then clears the cached
                    // profile. Value is ignored.
                    smartKitSessionPersistence.setAuthState(SmartKitGuestState())
                    accountPersistence.setCachedProfile(null)
                }
            }
            // listIsEmpty is true when items is null or empty. For example, an empty page ends
            // paging even if nextCursor is set.
            5 -> {
                (target as BonusesHistoryDataSource).stateRelay.accept(
                    LceStateGeneric.Content(
                        PageableCursor(
                            prevCursor = (value as BonuseHistory).prevCursor,
                            nextCursor = value.nextCursor,
                            listIsEmpty = value.items.isNullOrEmpty()
                        )
                    )
                )
            }
            // the list's element type is not checked at runtime
            6 -> { (target as ru.ralvodex.dallavik.repository.shops.ShopsRepositoryImpl).cachedShops = value as List<Nothing> }
            else -> { (target as ru.ralvodex.dallavik.ui.card.mvi.card.CardPresenter).deeplinkRelay.accept(value as DeeplinkData) }
        }
    }
}
