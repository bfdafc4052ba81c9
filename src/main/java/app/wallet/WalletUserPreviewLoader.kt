/*
 * Loads the user preview for the current card and contact. The result is then mapped, passed to a
 * profile-and-wallet side effect, filtered, mapped again and converted back to a Single.
 */
package app.wallet

import app.binding.MultiModeHandler
import app.dispatch2.ProfileAndWalletConsumer
import app.mappers5.DomainMapperFunction
import io.reactivex.Single
import orderactions.ActionMapper
import ru.ralvodex.dallavik.data.network.api.SparApi
import ru.ralvodex.dallavik.domain.entities.common.AuthorizedState
import ru.ralvodex.dallavik.repository.wallet.WalletRepositoryImpl

class WalletUserPreviewLoader(
    private val wallet: WalletRepositoryImpl,
    private val userId: String
) : (AuthorizedState, SparApi) -> Single<*> {

    override fun invoke(state: AuthorizedState, api: SparApi): Single<*> {
        // An empty current card counts as no card, so the request is sent with an empty card
        // number.
        val card = wallet.cardPersistence.currentCard.let {
            if (it.isEmpty()) null else it
        }
        val cardNumber = card?.fullNumber ?: ""
        // If the filter drops the value, toSingle fails with NoSuchElementException instead of
        // completing empty.
        return wallet.wallet.getUserPreview(
                false,
                state.contactId,
                cardNumber,
                userId
        )
            .map(ActionMapper(10))
            .doOnSuccess(ProfileAndWalletConsumer(wallet, 7))
            .filter(MultiModeHandler(0))
            .map(DomainMapperFunction(7))
            .toSingle()
    }
}
