/*
 * Converts one upstream value into the action, event or plain value chosen by the constructor's
 * selector, for use as a reactive map function. Selectors 0 through 28 have fixed branches, and
 * any other selector ends in a stories update. Many branches ignore the input and return a
 * singleton. The rest cast it, so an input of the wrong type throws ClassCastException, and a few
 * unwrap or transform the value instead of wrapping it in an action.
 */
package app.ui.click2

import com.selsalix.ui_price_checker.shop_scan.BackDropCanceled
import com.selsalix.ui_scan_and_go.coupons.ClearCouponState
import com.selsalix.ui_scan_and_go.onboarding.ViewPagerButtonVisibility
import com.selsalix.ui_scan_and_go.payment_result.success.GoToHistory
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.IncrementProductQuantity
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ShowClearDialog
import com.selsalix.ui_scan_and_go.step_one.GetProductBucketInfo
import com.selsalix.ui_scan_and_go.step_one.GoToProductBucket
import com.selsalix.ui_scan_and_go.step_two.GetUserInfo
import go.common.PaymentMethodUi
import go.favorites.AddressSuggestUpdatedState
import go.favorites.SpecifyAddressDialogDismiss
import go.orderdetail.ScreenAction
import go.ordering.ScreenAction.CustomerDialogDismissed
import go.ordering.ScreenAction.ShoppingCartUpdated
import go.ordering.ScreenAction.WalletDialogButton
import go.productlist.AddressSearchItemSelected
import go.productlist.ProductFavoriteButton
import go.shoppingcart.AddressChangeIntentButtonClicked
import go.shoppingcart.ShareClicked
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.invitations.InvitationsResponseNM
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl
import ru.ralvodex.dallavik.domain.biometric.BiometricCheckModelImpl
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.sale.Sales
import ru.ralvodex.dallavik.domain.entities.shoppingcart.AddressSuggestDetails
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.stories.Action
import ru.ralvodex.dallavik.domain.entities.calsalio.ProductBucket
import ru.ralvodex.dallavik.domain.entities.calsalio.UserInfo

// Casts to whatever type the receiving parameter expects
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedCast(): T = this as T

class StateActionMapper(private val selector: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        when (selector) {
            0 -> return BackDropCanceled
            1 -> return ClearCouponState
            2 -> return ViewPagerButtonVisibility(t as Boolean)
            3 -> return GoToHistory
            4 -> return ShowClearDialog
            5 -> return IncrementProductQuantity(t as Long)
            6 -> return GetProductBucketInfo(t as LceStateGeneric<List<ProductBucket>, Throwable>)
            7 -> return GoToProductBucket
            8 -> return GetUserInfo(t as LceStateGeneric<UserInfo, Throwable>)
            // The cast target comes from the parameter type of AddressSuggestUpdatedState, and
            // generic type arguments are erased, so they are not checked here.
            9 -> return AddressSuggestUpdatedState(t.uncheckedCast())
            10 -> return SpecifyAddressDialogDismiss
            11 -> return ScreenAction.DeleteBoundCardDialogConfirmed(id = t as String)
            12 -> return ScreenAction.PaymentMethodSelected(t as PaymentMethodUi)
            13 -> return ScreenAction.OrderEvaluationState(t.uncheckedCast())
            14 -> return ShoppingCartUpdated(t as ShoppingCart)
            15 -> return WalletDialogButton
            16 -> return CustomerDialogDismissed
            17 -> return ProductFavoriteButton(t as ProductItem)
            18 -> return AddressSearchItemSelected(t as AddressSuggestDetails)
            // Unwraps the loaded content and returns it as a bare Int rather than wrapping it in
            // an action.
            19 -> return (t as LceStateGeneric<*, *>).asContent() as Int
            20 -> {
                return ShareClicked
            }
            21 -> {
                return AddressChangeIntentButtonClicked
            }
            22 -> {
                // Ignores the input and always emits the same constant.
                return 3
            }
            23 -> {
                t as InvitationsResponseNM

                // Selectors 23 and 24 behave identically, and both emit only the invitations list.
                return t.invitations
            }
            24 -> {
                t as InvitationsResponseNM

                return t.invitations
            }
            25 -> {
                t as ResponseBody
                // OkHttp's string() reads the whole body into memory and closes it, so the body
                // can't be read again afterwards.
                return t.string()
            }
            26 -> {
                t as PasswordRecoveryModelImpl.State
                // The !! turns a state without this value into a NullPointerException instead of
                // emitting null.
                return t.confirmationTempPasswordBySms!!
            }
            27 -> {
                t as BiometricCheckModelImpl.State
                // A null list throws NullPointerException here in the same way.
                return t.list!!
            }
            28 -> {
                t as LceStateGeneric<Sales, Throwable>
                // The loading flag and error pass through unchanged and only the content is
                // replaced, so null content stays null.
                return LceStateGeneric(
                    t.isLoading,
                    t.content?.let {
                        // Example: sale A (showBySetOnly false, categories x, y and one with a
                        // blank name) and sale B (showBySetOnly true, category z) give x, y. B is
                        // dropped, then blank names and duplicates are removed, and the rest is
                        // sorted by name. distinct uses the categories' equals, so same-named
                        // categories that differ elsewhere both remain.
                        return@let it.onlySales
                            .filter { !it.showBySetOnly }
                            .flatMap { it.categories }
                            .filter { !it.name.isBlank() }
                            .distinct()
                            .sortedBy { it.name }
                    },
                    t.error
                )
            }
            else -> return Action.UpdateShownStories(t.uncheckedCast())
        }
    }
}
