/*
 * Combines a deeplink, an account result, an authorization flag and two ints into a screen action.
 * The result is FromWalletDeeplink only when the deeplink is a wallet card link and the user is
 * authorized; every other combination yields Nothing.
 */
package app.card.listeners

import io.reactivex.functions.Function5
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.card.mvi.card.CardPresenter
import ru.ralvodex.dallavik.ui.card.mvi.card.FromWalletDeeplink
import ru.ralvodex.dallavik.ui.card.mvi.card.Nothing
import ru.ralvodex.dallavik.ui.card.mvi.card.ScreenAction

class FromWalletDeeplinkCombiner(private val presenter: CardPresenter): Function5<Any, Any, Any, Any, Any, Any> {
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any {
        var result: ScreenAction = Nothing
        val deeplinkData = t1 as DeeplinkData
        val accountResult = t2 as WalletAccountResult
        val isUserAuthorized = t3 as Boolean
        // The fourth and fifth values are copied into the result unchanged as pin and
        // showAgreement.
        val pin = t4 as Int
        val showAgreement = t5 as Int
        if (deeplinkData.deeplink is Deeplink.CardLink.Wallet && isUserAuthorized) {
            // On a match the presenter's pending deeplink is replaced with NoLink and empty data
            // before the result is returned, so the relay no longer carries the wallet link.
            presenter.deeplinkRelay.accept(
                DeeplinkData(
                    Deeplink.NoLink,
                    ""
                )
            )
            result = FromWalletDeeplink(accountResult, pin, showAgreement)
        }
        return result
    }
}
