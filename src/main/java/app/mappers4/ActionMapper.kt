/*
 * RxJava Function that turns an incoming value into a domain model, an MVI action or a constant,
 * with the branch fixed by the type given at construction. Each instance serves one stream. Its
 * input is cast to the type its branch expects, so a value of another type throws
 * ClassCastException. Several branches ignore the input and return a fixed object.
 */
package app.mappers4

import com.galnedex.wallet.domain.OperationElement
import com.galnedex.wallet.domain.WalletAccountResult

import history.filter.actions.CancelPressed

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.catalog.products.details.ProductDetailsResponseNM
import ru.ralvodex.dallavik.data.network.models.partners.AllPartnersResponseNM
import ru.ralvodex.dallavik.data.network.models.profile.LoyaltyProgressNM
import ru.ralvodex.dallavik.data.network.models.profile.MiddlewareProfileBenefitsNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.ReplacementOptionResponseNM
import ru.ralvodex.dallavik.data.storage.db.models.TicketDB
import ru.ralvodex.dallavik.domain.entities.common.Result
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemStateList
import ru.ralvodex.dallavik.domain.shop.orderdetail.ShoppingCartDetailAction
import ru.ralvodex.dallavik.domain.tickets.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.partners.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.profile.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomainModel
import ru.ralvodex.dallavik.repository.profile.toDomainModel
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.card.ForcedStory
import ru.ralvodex.dallavik.ui.card.mvi.card.WalletBannerClick
import ru.ralvodex.dallavik.ui.card.mvi.card.RaltalixScrollAnalyticService
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardBarcodeScreen
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.CardState
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.GotoSharedAccountMore
import ru.ralvodex.dallavik.ui.card.mvi.info.ProfileState
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.UpdateShowcase
import ru.ralvodex.dallavik.ui.gaming.mvi.home.RefreshIntent
import ru.ralvodex.dallavik.ui.history.mvi.ereceipt.Retry
import ru.ralvodex.dallavik.ui.payment.mvi.status.PaymentStatusResult
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.DeleteSharedAccount
import ru.ralvodex.dallavik.ui.profile.mvi.scannerloyalty.BackPressed

// Applies the mapping selected by type.
class ActionMapper(val type: Int) : Function<Any, Any> {

    /**
     * Types 0, 12, 16, 17, 19, 23, 24, 25, 27 and 28 ignore t. Every type below 0 or above 28
     * returns BackPressed; for example, type 42 returns BackPressed.
     */
    override fun apply(t: Any): Any = when (type) {
        0 -> true
        1 -> ShoppingCartDetailAction.ShoppingCartUpdated(t as OrderInfo)
        // cast() takes its target from the constructor parameter, so only the erased class is
        // checked and element types are not.
        2 -> ShoppingCartItemStateList(t.cast())
        // Maps each TicketDB in list order; an empty list gives an empty list.
        3 -> (t as List<TicketDB>).map { it.toDomainModel() }
        4 -> (t as AllPartnersResponseNM).toDomainModel()
        5 -> (t as MiddlewareProfileBenefitsNM).toDomainModel()
        // A null params list is mapped as an empty list rather than failing.
        6 -> ((t as LoyaltyProgressNM).data.params ?: emptyList()).toDomainModel()
        7 -> (t as ReplacementOptionResponseNM).toDomainModel()
        // Wraps the Throwable in Result.Error, passing null as the first argument.
        8 -> Result.Error(null, t as Throwable)
        9 -> (t as ProductDetailsResponseNM).toDomainModel()
        10 -> (t as OperationElement).toDomain()
        11 -> (t as WalletAccountResult).toDomainModel()
        12 -> ScreenAction.DialogBackPressed
        13 -> ScreenAction.PhoneNumberPicked(t as String)
        14 -> ScreenAction.SendTransfersState(t.cast())
        // The Int input becomes the first ForcedStory argument; the second is always null.
        15 -> ForcedStory(t as Int, null)
        16 -> WalletBannerClick
        17 -> RaltalixScrollAnalyticService
        18 -> {
            val state = t as Pair<*, *>
            // Expects a Pair of CardBarcodeScreen.CardState and CharSequence; a null or mistyped
            // component throws on the cast.
            CardState(state.first as CardBarcodeScreen.CardState, state.second as CharSequence)
        }
        19 -> GotoSharedAccountMore
        // The ProfileInfo and Throwable type arguments are not checked at runtime; the result is
        // whatever asContent returns.
        20 -> (t as LceStateGeneric<ProfileInfo, Throwable>).asContent()
        21 -> ProfileState(t as LceStateGeneric<Unit, String>)
        22 -> UpdateShowcase(t.cast())
        23 -> RefreshIntent
        24 -> Retry
        25 -> CancelPressed()
        26 -> PaymentStatusResult(t.cast())
        // Fully qualified because the ereceipt Retry is already imported for type 24.
        27 -> ru.ralvodex.dallavik.ui.payment.mvi.webpay.Retry
        28 -> DeleteSharedAccount
        else -> BackPressed
    }

    // Unchecked cast whose target type is inferred from the call site.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.cast(): T = this as T
}
