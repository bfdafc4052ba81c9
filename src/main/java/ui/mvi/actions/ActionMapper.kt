/*
 * Maps a value from an RxJava stream to a UI action, and the integer kind given to the constructor
 * picks which action. Each apply call casts the value to the type that action needs and wraps it.
 * Kinds that carry no data return a shared object and ignore the value. Kinds 0 to 28 each pick
 * one action, and every other kind falls through to ReplacementOptionsSelected with a String. For
 * example, ActionMapper(1).apply(3) gives TabChangeIntent(3).
 */
package ui.mvi.actions

import go.common.PaymentMethodUi
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.catalog.categories.sub.SubCategory
import ru.ralvodex.dallavik.domain.entities.sale.PromotionItem
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.ui.sale.mvi.sets.UpdatePromoItems
import ru.ralvodex.dallavik.ui.shared.accounts.invitation.TabChangeIntent
import ru.ralvodex.dallavik.ui.shared.accounts.invitations.Refresh
import ru.ralvodex.dallavik.ui.shared.accounts.notifications.center.MarkNotificationsRead
import ru.ralvodex.dallavik.ui.shared.accounts.sms.RemoveDigit
import ru.ralvodex.dallavik.ui.shared.accounts.unread.UpdateState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.UserAgeValidationStateChanged
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.ProductDecrementEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.SyncProducts
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.AdState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog.DeeplinkEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.AgeVerificationDialogPositiveButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.OpenCategory
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SectionUnavailablePositiveButton
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSearchScreen
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressSuggestSelected
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.SaveAddressIsEnabled
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.NextClicked
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.ShippingMethodDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.help.ReceivedError
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.PaymentMethodRemoved
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.RatingDialogFeedbackClicked
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.NewsErrorClear
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.NextPageLoadingState
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.ReplacementOptionsSelected

/**
 * The kind is fixed per instance and picks one branch for every value that instance sees, so each
 * stream that needs a different action uses its own instance.
 */
class ActionMapper(
        private val kind: Int) : Function<Any, Any> {

    /**
     * Value-carrying kinds return a new wrapper on each call, and object kinds return the same
     * instance.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            // This cast checks only that the value is an LceStateGeneric, and its type arguments
            // are not verified at runtime.
            0 -> UpdatePromoItems(value as LceStateGeneric<List<PromotionItem>, Throwable>)
            1 -> TabChangeIntent(value as Int)
            2 -> Refresh
            3 -> MarkNotificationsRead
            4 -> RemoveDigit
            // Goes through the unchecked helper, so the value is cast to whatever type
            // UpdateState's parameter declares without a check at this point.
            5 -> UpdateState(value.unchecked())
            6 -> UserAgeValidationStateChanged(value as UserAgeValidationState)
            7 -> SyncProducts
            8 -> ProductDecrementEvent(value as ProductItem)
            9 -> DeeplinkEvent(value as Deeplink.GoShop)
            10 -> AdState(value.unchecked())
            11 -> ScreenAction.ShippingAddressesState(value.unchecked())
            12 -> ScreenAction.AddressSearchInput(value as String)
            // Written fully qualified because several packages define a ScreenAction, and the
            // imported one used by kinds 11 and 12 belongs to productcard.
            13 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.search.ScreenAction.PickAddressBackButton
            14 -> AgeVerificationDialogPositiveButton
            15 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.ScreenAction.BackPressed
            16 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.DeliveryRestrictionDialogDismissed
            17 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.CloseButtonClicked
            18 -> OpenCategory(value as SubCategory)
            19 -> SectionUnavailablePositiveButton
            20 -> AddressSuggestSelected(value as AddressSearchScreen.AddressSuggestUi)
            // Ignores the value and always yields SaveAddressIsEnabled(false).
            21 -> SaveAddressIsEnabled(false)
            22 -> NextClicked
            23 -> ShippingMethodDialogDismissed
            24 -> ReceivedError(value as Boolean)
            25 -> PaymentMethodRemoved(value as PaymentMethodUi)
            26 -> RatingDialogFeedbackClicked
            27 -> NewsErrorClear
            // Kinds above 28, and negative kinds, reach the else branch, which needs a String, so
            // ActionMapper(40).apply("x") gives ReplacementOptionsSelected("x").
            28 -> NextPageLoadingState(value as LceStateGeneric<Unit, String>)
            else -> ReplacementOptionsSelected(value as String)
        }
    }
}

// Casts to whatever type the receiving parameter expects.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T
