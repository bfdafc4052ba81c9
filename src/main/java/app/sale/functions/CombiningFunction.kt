/*
 * Merges two upstream values into one result as an RxJava BiFunction; the caseIndex given to the
 * constructor fixes which pairing the instance performs. Each branch casts its inputs to the types
 * that branch expects, so a mismatched stream fails with ClassCastException.
 */
package app.sale.functions

import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.data.storage.db.models.WalletBannersDb
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.sale.Backdrop
import ru.ralvodex.dallavik.domain.entities.sale.PersonalPromotion
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.ui.card.mvi.card.DeeplinkEvent
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.BarcodeToQrButton
import ru.ralvodex.dallavik.ui.sale.mvi.preferred.SendEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.MarketPlaceScreen
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.ScreenAction

class CombiningFunction(private val caseIndex: Int) : BiFunction<Any, Any, Any> {

    override fun apply(t1: Any, t2: Any): Any {
        return when (caseIndex) {
            // Both inputs are mapped to domain form. The List cast does not check element types.
            0 -> PersonalPromotion(
                (t1 as WalletBannersDb).toDomain(),
                (t2 as List<Backdrop>).toDomain())
            1 -> DeeplinkEvent(t1 as DeeplinkData, t2 as Boolean)
            2 -> {
                // t1 is ignored here, and a null wallet passes null banks to BarcodeToQrButton.
                val walletResult = t2 as WalletAccountResult
                BarcodeToQrButton(walletResult.wallet?.banks)
            }
            // Both inputs are ignored, so the result only marks that both sources emitted.
            3 -> SendEvent
            else -> {
                // Any index other than 0 to 3 lands here, including negative ones, so t1 must be a
                // MarketPlaceScreen.Service.
                val serviceId = (t1 as MarketPlaceScreen.Service).id
                val isGoOnboardingShown = t2 as Boolean
                ScreenAction.ServiceSelected(serviceId, isGoOnboardingShown)
            }
        }
    }
}
