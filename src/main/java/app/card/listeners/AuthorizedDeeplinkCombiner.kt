/*
 * Turns the current deeplink, whether the user is authorized and an agreement count into a screen
 * action, and resets the presenter's deeplink relay when it acts.
 */
package app.card.listeners

import io.reactivex.functions.Function3
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.ui.card.mvi.card.CardPresenter
import ru.ralvodex.dallavik.ui.card.mvi.card.FromAuthorizedDeeplink
import ru.ralvodex.dallavik.ui.card.mvi.card.Nothing
import ru.ralvodex.dallavik.ui.card.mvi.card.ScreenAction

class AuthorizedDeeplinkCombiner(
    val presenter: CardPresenter
) : Function3<DeeplinkData, Boolean, Int, ScreenAction> {

    override fun apply(deeplink: DeeplinkData, isAuthorized: Boolean, showAgreement: Int): ScreenAction =
        when {
            // Only an unauthorized Wallet card link acts: the relay first gets a NoLink with empty
            // text, then showAgreement passes through unchanged; any other input yields Nothing.
            deeplink.deeplink is Deeplink.CardLink.Wallet && !isAuthorized -> {
                presenter.deeplinkRelay.accept(DeeplinkData(Deeplink.NoLink, ""))
                FromAuthorizedDeeplink(showAgreement)
            }
            else -> Nothing
        }
}
