/*
 * Converts an item from a reactive stream into a screen action or state, using the one mapping
 * fixed by type at construction. The item reaches apply as Any, and each branch casts it to what
 * it expects. Pairing a type with the wrong upstream item therefore throws ClassCastException
 * inside the stream. Some branches ignore the item and only act as triggers, while others wrap,
 * unwrap or reshape it.
 */
package zennetix

import common.entities.ShippingAddressUi

import io.reactivex.functions.Function

import kotlin.text.trim

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlace
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.invitations.InvitationModel
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.sale.entities.SalePage
import ru.ralvodex.dallavik.ui.purchases.mvi.main.ClearHidden
import ru.ralvodex.dallavik.ui.purchases.mvi.main.KeyboardToggled
import ru.ralvodex.dallavik.ui.purchases.mvi.main.PurchasesScreen
import ru.ralvodex.dallavik.ui.sale.mvi.details.UpdateSaleError
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.FavouriteAction
import ru.ralvodex.dallavik.ui.sale.mvi.favourite.UpdatePromotionFavoriteStatus
import ru.ralvodex.dallavik.ui.sale.mvi.list.BackPressed
import ru.ralvodex.dallavik.ui.sale.mvi.list.UpdatePromoItems
import ru.ralvodex.dallavik.ui.sale.mvi.pager.SelectPage
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.InvitationClick
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.UpdateRequiredClick
import ru.ralvodex.dallavik.ui.shared.accounts.unread.NewInvitationIntent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.barcodesearch.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CameraPermissionGranted
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.DeliveryRestrictionDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.AddressSelected
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.MultiSelectDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.ProductItemSelectedEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.SortDialogSubmitted
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.AgeVerificationDialogPositiveButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.NewsErrorClear

// Maps stream items to screen actions; [type] selects the mapping.
class ActionMapper(val type: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (type) {
            0 -> ClearHidden()
            1 -> KeyboardToggled(t as PurchasesScreen.KeyboardToggleData)
            // Type arguments are erased, so only the LceStateGeneric class is checked here; the
            // String error type is assumed.
            2 -> UpdateSaleError((t as LceStateGeneric<*, String>).asError())
            3 -> FavouriteAction(t as PromotionItem)
            // The first element is accepted as any Number and narrowed with toInt, so a Long above
            // Int range wraps. The second element's type is not
            // checked at runtime.
            4 -> (t as Pair<*, *>).let { UpdatePromotionFavoriteStatus((it.first as Number).toInt(), (it.second as Any).asType()) }
            // asType yields whatever type the constructor takes; generic type arguments are not
            // verified at runtime.
            5 -> UpdatePromoItems(t.asType())
            // Branches 6, 9, 10, 12, 13, 18 to 21, 23 and 26 to 28 return a value named without a
            // call, the same one for every item, and ignore the input.
            6 -> BackPressed
            7 -> SelectPage(t as SalePage)
            8 -> InvitationClick(t as InvitationModel)
            9 -> UpdateRequiredClick
            10 -> NewInvitationIntent
            11 -> ScreenAction.BarcodeSearchState(t.asType())
            12 -> CameraPermissionGranted
            13 -> DeliveryRestrictionDialogDismissed
            // Returns the bare Profile, not an action, and drops the loading and error parts; null
            // content throws because the cast target is non-nullable.
            14 -> (t as LceStateGeneric<*, *>).content as Profile
            15 -> AddressSelected(t as ShippingAddressUi)
            // Full names pick the go product card package's ScreenAction, not the barcode search
            // one imported above; branches 19 and 20 do the same for the go search package.
            16 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction.ShoppingCartLoading(t.asType())
            17 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction.AddressSelected(t as ShippingAddressUi)
            18 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction.SpecifyAddressDialogDismiss
            19 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.SyncProducts
            20 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.NavigateBack
            21 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.BackPressed
            // Keeps the loading flag and error but maps content to Unit if present and null if
            // absent, e.g. (false, a MarketPlace, null) becomes (false, Unit, null); content of
            // another type throws.
            22 -> (t as LceStateGeneric<*, *>).let { LceStateGeneric(it.isLoading, (it.content as MarketPlace?)?.run { Unit }, it.error) }
            23 -> MultiSelectDialogDismissed
            24 -> ProductItemSelectedEvent(t as ProductItem)
            // The item must already be a String and is passed on untrimmed, unlike in the else
            // branch.
            25 -> SortDialogSubmitted(t as String)
            26 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.DeliveryChangeNegativeButton
            27 -> NewsErrorClear
            28 -> AgeVerificationDialogPositiveButton
            else -> (t as String).trim()
        }
    }

    // Unchecked cast to the type that the action's constructor takes.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.asType(): T = this as T
}
