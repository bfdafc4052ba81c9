/*
 * Converts a stream value into a shop, cart, ordering, favorites, wallet or account action, or
 * into a mapped result, with the conversion picked by the integer kind given at construction. Each
 * instance is an RxJava Function whose apply casts the incoming value to the type its kind expects
 * and wraps it. An upstream value of any other type therefore throws ClassCastException when apply
 * runs. Several kinds ignore the value and return a fixed object. Kinds 26 and 28 return a Single,
 * so they suit a flatMap rather than a map.
 */
package shop.actions

import com.selsalix.ui_price_checker.GeoPermissionsGranted
import com.selsalix.ui_scan_and_go.coupons.OnCouponButtonClick
import com.selsalix.ui_scan_and_go.payment_result.success.GoBack
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.DecrementProductQuantity
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.GoToScanner
import com.selsalix.ui_scan_and_go.product.ScanOrGoToBucket
import com.selsalix.ui_scan_and_go.step_one.RemovePackage
import com.selsalix.ui_scan_and_go.step_two.FetchOrderStatus
import go.common.PaymentMethodUi
import go.favorites.SetFavoriteState
import go.orderdetail.ScreenAction
import go.productlist.CameraPermissionDialogDismissed
import go.productlist.ProductDecrementEvent
import go.productlist.ShoppingCartLoadingState
import go.shoppingcart.ClearanceNotAvailableDialogDismissed
import go.shoppingcart.ContentLoadingState
import go.shoppingcart.ShareCartState
import go.web.Retry
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.sag_items.ProductBucketNM
import ru.ralvodex.dallavik.domain.authentication.passwordrecovery.PasswordRecoveryModelImpl
import ru.ralvodex.dallavik.domain.entities.banners.BannerModel
import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem
import ru.ralvodex.dallavik.domain.entities.common.Result
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsAction
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel
import kotlin.collections.emptyList

/**
 * The kind never changes after construction, so every value passing through one instance takes the
 * same branch.
 */
class ShopActionMapper(private val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> (input as List<ProductBucketNM>).map(ProductBucketNM::toDomainModel)
            1 -> input.let { input as Boolean
                GeoPermissionsGranted(input) }
            2 -> input.let { input as String
                OnCouponButtonClick(input) }
            // Object actions like this one discard the input, which then serves only as a trigger.
            3 -> GoBack
            4 -> GoToScanner
            5 -> input.let { input as Long
                DecrementProductQuantity(input) }
            6 -> ScanOrGoToBucket
            7 -> RemovePackage
            8 -> input.let { input as LceStateGeneric<*, *>
                // unchecked() gives the LCE state the type arguments that the action's constructor
                // parameter declares, without checking them.
                FetchOrderStatus(input.unchecked()) }
            9 -> input.let { input as LceStateGeneric<*, *>
                SetFavoriteState(input.unchecked()) }
            10 -> input.let { input as PaymentMethodUi
                ScreenAction.PaymentMethodDelete(input) }
            11 -> ScreenAction.PaymentMethodClicked
            12 -> input.let { input as LceStateGeneric<*, *>
                ScreenAction.CardUnboundState(input.unchecked()) }
            13 -> go.ordering.ScreenAction.CustomerDialogButton
            14 -> input.let { input as ProductItem
                ProductDecrementEvent(input) }
            15 -> CameraPermissionDialogDismissed
            16 -> input.let { input as LceStateGeneric<*, *>
                ShoppingCartLoadingState(input.unchecked()) }
            17 -> input.let { input as List<*>
                go.sharedcart.ScreenAction.OverloadItemsState(
                    input.unchecked()
                ) }
            18 -> input.let { input as LceStateGeneric<*, *>
                ShareCartState(input.unchecked()) }
            19 -> ClearanceNotAvailableDialogDismissed
            20 -> input.let { input as LceStateGeneric<*, *>
                ContentLoadingState(input.unchecked()) }
            21 -> Retry
            // Kinds 22 to 24 return the same constant whatever the input is.
            22 -> 1
            23 -> "__PUSH_KIT_TOKEN__"

            24 -> emptyList<Any>()
            // The !! throws NullPointerException when the SMS confirmation state is still null,
            // which ends the stream with an error.
            25 ->
                (input as PasswordRecoveryModelImpl.State).confirmPhoneLoginBySmsState!!

            // Banners are grouped by priority (first-seen order kept) and shuffled within each group
            26 -> (input as List<BannerModel>).groupBy { it.priority }.flatMap { it.value.shuffled() }.let { Single.just(it) }

            27 -> input.let { input as Int
                ModelSharedAccountImpl.Action.UpdateUnreadNotificationsCount(input) }

            // The first result is checked first, so if both are errors only the first throwable is
            // emitted, and the first result's success data is never used; for example, (Success,
            // Success(5)) yields Single.just(5).
            28 -> input.let { input as Pair<Result<Any?>, Result<Any?>>
                val (first, second) = input
                if (first is Result.Error<*>) {
                    Single.error<Any>(first.t)
                } else {
                    when (second) {
                        is Result.Error<*> -> Single.error<Any>(second.t)
                        is Result.Success<*> -> Single.just(second.data)
                    }
                }
            }
            else -> input.let {
                // Every kind outside 0 to 28, negative ones included, lands here and expects a
                // VersionInfo.
                WalletSettingsAction.UpdateVersionInfo(
                    input as VersionInfo
                )
            }
        }
    }
}

// Casts to whatever type the receiving parameter expects; generic arguments are erased, so a
// mismatch fails only where the value is later used.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.unchecked(): T = this as T
