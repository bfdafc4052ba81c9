/*
 * Supplies the shared behaviour of the model decorators: a stream extension that watches state
 * items for lost authorization, and a routine that resets the wallet session in response.
 * Subclasses pass in the wallet model, deep-link model and router, then wrap each LceStateGeneric
 * stream with intercept(). When an item matches, getNextAction logs out, resets and rechecks
 * authorization through walletModel. It then picks its next step from the router's current and
 * previous route names.
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResponse
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.ui.routing.SparRoute
import unnamed.ErrorMessage

// base class for model interceptors
open class BaseInterceptor @Inject constructor(
    val appSchedulers: AppSchedulers,
    val walletModel: WalletModel,
    val deeplinksModel: DeeplinksModel,
    val router: @JvmSuppressWildcards Router<Route, RouteContext>,
) {

    /**
     * When called from intercept(), this runs on the UI scheduler because observeOn comes before
     * doOnNext. Example: on the tabs screen it refreshes the user preview with source
     * "main_screen". From any other screen it pops to the root and starts the pending "wallet_fc"
     * deep link.
     */
    fun getNextAction() {
        when {
            router.currentRouteName() == SparRoute.CardBarcode(false).path
                    && router.previousRouteName() == SparRoute.AuthorizedTabs.path -> {
                // card barcode opened from the tabs - nothing to do
            }
            //if we on main screen - just restart
            router.currentRouteName() == SparRoute.AuthorizedTabs.path -> {
                // Logout, reset and the authorization check run in this same order on both restart
                // branches. Here the router is not touched, since the current route is already the
                // tabs screen.
                walletModel.logout()
                walletModel.reset()
                walletModel.checkAuthorized()
                walletModel.getUserPreviewFromCache(
                    true,
                    "main_screen"
                )
            }
            //otherwise - restart from the root screen
            else -> {
                walletModel.logout()
                walletModel.reset()
                walletModel.checkAuthorized()
                router.popToRoot()()
                deeplinksModel.startPending("wallet_fc")
            }
        }
    }

    fun <T> Observable<LceStateGeneric<T, Throwable>>.intercept()
            : Observable<LceStateGeneric<T, Throwable>> {
        return this.observeOn(appSchedulers.ui)
            .doOnNext { lceState ->
                // An unauthorized account, given as content or as error, or a deprecated library
                // version runs getNextAction; loading and every other item pass untouched.
                val content = lceState.content
                val error = lceState.error
                when {
                    lceState.isLoading -> Unit
                    lceState.isError -> when (error) {
                        is ErrorMessage.Server.LibraryVersionDeprecated -> getNextAction()
                        is ErrorMessage.Client.NotAuthorized -> getNextAction()
                        else -> Unit
                    }
                    content is WalletAccountResult
                            && content.response == WalletAccountResponse.NOT_AUTHORIZED -> getNextAction()
                    else -> Unit
                }
            }
    }

}
