package app.sale.functions

import app.authentication.actions.UpdateProfile
import app.events.UpdatePasswordRecoveryLceState
import app.signals.SavePasswordAction
import com.galnedex.wallet.domain.VersionResult
import com.galnedex.wallet.domain.forms.FormDraft
import io.reactivex.functions.Function
import models.shoppingcart.CartItemsNM
import models.shoppingcart.ShoppingCartNM
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.banners.WestpowerBannerResponseNM
import ru.ralvodex.dallavik.data.network.models.orders.OrderCreationResponseNM
import ru.ralvodex.dallavik.data.network.models.sale.MiddlewareWeeklyCatalogNM
import ru.ralvodex.dallavik.data.storage.db.models.PromotionCategoryDB
import ru.ralvodex.dallavik.data.storage.db.models.SaleDB
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.repository.datamappers.catalog.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.middleware.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.order.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.sale.toDomain
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.wallet.toDomain
import ru.ralvodex.dallavik.ui.card.mvi.cardbarcode.UpdateBanner
import ru.ralvodex.dallavik.ui.card.mvi.carddetails.DialogDismissed
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.DoNothing
import ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase.Retry
import ru.ralvodex.dallavik.ui.document.mvi.document.PageStarted
import ru.ralvodex.dallavik.ui.help.mvi.main.WriteMessage
import ru.ralvodex.dallavik.ui.history.mvi.cheque.SendRatingClicked
import ru.ralvodex.dallavik.ui.history.mvi.purchases.UpdateFilter
import ru.ralvodex.dallavik.ui.history.mvi.rating.ItemClicked
import ru.ralvodex.dallavik.ui.payment.mvi.sbppaymentstatus.Back
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.OnMembersIntent
import ru.ralvodex.dallavik.ui.profile.mvi.addloyaltycard.UpdateLceState
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ToolbarBackButtonPressed
import ru.ralvodex.dallavik.ui.profile.mvi.settings.UpdateListState
import ru.ralvodex.dallavik.ui.purchases.mvi.main.OpenMenuAction
import ru.ralvodex.dallavik.ui.purchases.mvi.main.OpenSearch

class MappingFunction(private val caseIndex: Int) : Function<Any, Any> {

    /**
     * Casts to generic types such as List, Pair and LceStateGeneric do not check their type
     * arguments, so a wrong element type is not caught here. A wrong outer type throws
     * ClassCastException.
     */
    override fun apply(t: Any): Any {
        return when (caseIndex) {
            // Error fallback: any failure maps to the invalid sale marker
            0 -> SaleDB.INVALID
            // Each category is mapped in order, and an empty list yields an empty list.
            1 -> (t as List<PromotionCategoryDB>).map { it.toDomain() }
            2 -> (t as MiddlewareWeeklyCatalogNM).toDomainModel()
            3 -> (t as ShoppingCartNM).toDomainModel()
            4 -> (t as OrderCreationResponseNM).toDomainModel()
            5 -> (t as CartItemsNM).toDomainModel()
            // A null items field yields an empty list rather than null, so this branch never
            // returns null.
            6 -> (t as WestpowerBannerResponseNM).items?.map { it.toDomainModel() } ?: emptyList()
            7 -> (t as FormDraft).toDomain()
            8 -> (t as VersionResult).toDomain()
            // Expects a Pair with the profile first and an Int second, so Pair(profile, 3) becomes
            // UpdateProfile(profile, 3).
            9 ->
                UpdateProfile(
                    (t as Pair<Profile, Int>).first,
                    t.second)
            // Branches like this one return a value without reading t, so only the timing of the
            // emission matters.
            10 -> SavePasswordAction
            11 -> UpdatePasswordRecoveryLceState(t as LceStateGeneric<Nothing, Nothing>)
            12 -> UpdateBanner(t as LceStateGeneric<Nothing, Nothing>)
            13 -> DialogDismissed
            14 -> DoNothing
            15 -> Retry
            // The star-projected cast accepts a state of any type arguments, and the result is
            // whatever asContent returns for that state.
            16 -> (t as LceStateGeneric<*, *>).asContent()
            17 -> PageStarted(t as String)
            // Only the deeplink field is emitted, and the rest of DeeplinkData is dropped.
            18 -> (t as DeeplinkData).deeplink
            19 -> WriteMessage
            // t must be an Int; other numeric types such as Long fail the cast.
            20 -> SendRatingClicked(t as Int)
            21 -> UpdateFilter(t as String)
            22 -> ItemClicked(t as String)
            23 -> Back
            24 -> OnMembersIntent
            25 -> UpdateLceState(t as LceStateGeneric<Nothing, Nothing>)
            26 -> ToolbarBackButtonPressed
            27 -> UpdateListState(t as LceStateGeneric<Nothing, Nothing>)
            // Unlike the fixed values returned by neighbouring branches, this branch calls a
            // constructor, so each call yields a new OpenMenuAction instance.
            28 -> OpenMenuAction()
            else -> OpenSearch
        }
    }
}
