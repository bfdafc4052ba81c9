/*
 * Maps upstream values to screen events and actions for RxJava streams. Each instance is bound to
 * one index at construction, and apply branches on that index alone. A branch casts the item into
 * a single argument, destructures a Pair into two checked arguments, or ignores the item and
 * returns a fixed value. Any index without its own branch yields
 * ApplyTicketAlertDialogConfirmButton, and a cast that does not match the item throws
 * ClassCastException within the stream.
 */
package app.ui.actions

import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.orders.OrderEvaluation
import ru.ralvodex.dallavik.domain.entities.productcard.ProductDetail
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers.UserAgeValidationState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.BarcodeSearchClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CameraPermissionDialogDismissed
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.ProductItemSelectedEvent
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.ReferralShareClicked
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ScreenAction
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.CameraPermissionGranted
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productlist.SetFavoriteState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.entities.SharedCartUiState
import ru.ralvodex.dallavik.ui.shop.mvi.addresssearch.AddressChanged
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.NameChanged
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.NewsErrorClear
import ru.ralvodex.dallavik.ui.shop.mvi.help.PageFinished
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.CancelDialogPositiveButton
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.SendRatingClicked
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.OpenShippingMethodChooser
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ProgressFormUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.shipping.ShopChooserClicked
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.Refresh
import ru.ralvodex.dallavik.ui.shops.mvi.map.AskForMapPermission
import ru.ralvodex.dallavik.ui.shops.mvi.map.OpenSelectedShopDetails
import ru.ralvodex.dallavik.ui.shops.mvi.tabs.OpenFilter
import ru.ralvodex.dallavik.ui.wallet.mvi.qrcode.ApplyTicketAlertDialogConfirmButton

/**
 * The class holds no state besides the immutable index, so one instance gives the same result for
 * the same item on every call.
 */
internal class EventMapper(private val index: Int) : Function<Any, Any> {
    /**
     * Every branch is chosen by index, so the same item can produce different events in instances
     * built with different indexes.
     */
    override fun apply(it: Any): Any = when(index) {
            0 -> ProductItemSelectedEvent(it as ProductItem)
            1 -> BarcodeSearchClicked
            2 -> CameraPermissionDialogDismissed
            3 -> ReferralShareClicked(it as String)
            4 -> ScreenAction.FavoriteButton
            5 -> {
                // The Pair is destructured first and each half is cast afterwards. A Pair whose
                // second half is not a UserAgeValidationState therefore gets past destructuring
                // and then throws at the cast.
                val (productDetail, state) = it as Pair<*, *>
                ScreenAction.ProductDetailsUpdated(
                    productDetail as ProductDetail,
                    state as UserAgeValidationState
                )
            }
            // The type argument is erased, so this cast checks only that the value is an
            // LceStateGeneric<*, *>, not what it holds.
            6 -> SetFavoriteState(it as LceStateGeneric<Pair<Int, Boolean>, String>)
            // Fixed-value branches like this one ignore the item entirely, so its value and type
            // never matter.
            7 -> CameraPermissionGranted
            8 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.ScreenAction.SearchInputCleared
            9 -> {
                // This follows the same Pair pattern as branch 5. The first half must be the
                // shared-cart UI state and the second the age validation result, in that order.
                val (sharedCartUiState, ageValidationState) = it as Pair<*, *>
                ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.SharedCartContent(
                    sharedCartUiState as SharedCartUiState,
                    ageValidationState as UserAgeValidationState
                )
            }
            10 -> ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.ScreenAction.DeliveryRestrictionDialogPositiveButton
            11 -> AddressChanged(it as String)
            12 -> NameChanged(it as String)
            13 -> NewsErrorClear
            14 -> PageFinished(it as String)
            15 -> CancelDialogPositiveButton
            16 -> SendRatingClicked(it as OrderEvaluation)
            17 -> ProgressFormUpdated(it as LceStateGeneric<Unit, String>)
            18 -> OpenShippingMethodChooser
            19 -> ShopChooserClicked
            20 -> Refresh
            21 -> AskForMapPermission
            22 -> OpenSelectedShopDetails
            23 -> OpenFilter
            // Only this branch goes through castState. At run time it checks the same thing as
            // branch 6: only that the item is an LceStateGeneric.
            24 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.ScreenAction.AddBankState(castState(it))
            25 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.fundingsuccess.ScreenAction.BackPressed
            26 -> ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.ScreenAction.RetryGetForm
            27 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.ReferralCodeClicked(it as String)
            // The item must already be an Int, and a Long or String emission throws here rather
            // than being converted.
            28 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.DeleteAccountConfirm(it as Int)
            else -> ApplyTicketAlertDialogConfirmButton
        }

    // The state's type argument is inferred from the receiving constructor.
    @Suppress("UNCHECKED_CAST")
    private fun <T, E> castState(value: Any): LceStateGeneric<T, E> = value as LceStateGeneric<T, E>
}
