/*
 * Converts one value into another for RxJava pipelines, with the conversion chosen by the
 * caseIndex fixed at construction. Each case either returns a constant action, casts the input and
 * wraps or transforms it, or extracts a part of it. Any index outside 0 to 28 falls through to
 * wrapping a notification list as loaded content. An input of the wrong type for the chosen case
 * throws at the cast.
 */
package app.mapping3

import ru.ralvodex.dallavik.domain.entities.notifications.INotification
import androidx.paging.PagingSource

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import com.selsalix.ui_scan_and_go.coupons.RefreshScreen
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.RemoveTypeFromBucket
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import com.selsalix.ui_scan_and_go.step_one.DismissBucketClearDialog
import com.selsalix.ui_scan_and_go.step_two.GetNewBucket
import com.selsalix.ui_scan_and_go.step_two.PurchaseClick

import go.SecondButtonClicked
import go.favorites.ToMuchProductsDialogDismissed
import go.order.ScreenAction
import go.order.entity.GoOrderListItemUi
import go.productlist.BarcodeSearchClicked
import go.productlist.Refresh
import go.shoppingcart.AddressSearchInput
import go.shoppingcart.DeleteProductAccept

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.OrderStatusNM
import ru.ralvodex.dallavik.domain.authentication.registration.RegistrationModelImpl
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.isCritical
import ru.ralvodex.dallavik.domain.main.RProcModelImpl
import ru.ralvodex.dallavik.domain.profile.PictureState
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccountImpl
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel

/**
 * One instance always performs the mapping selected by its caseIndex, and apply reads nothing else
 * from the instance.
 */
class ActionMapperTwo(val caseIndex: Int) : Function<Any, Any> {
    override fun apply(
        value: Any
    ): Any {
        when (caseIndex) {
            0 -> return ProductBucketScreenModelImpl.Action.DoNothing
            1 -> return (value as OrderStatusNM)
                .toDomainModel()
            2 -> return RefreshScreen
            3 -> return (value as ProductBucketState.Product)
                .let { RemoveTypeFromBucket(it) }
            4 -> return DismissBucketClearDialog
            5 -> return PurchaseClick
            6 -> return GetNewBucket
            7 -> return SecondButtonClicked
            8 -> return ToMuchProductsDialogDismissed
            9 -> return (value as GoOrderListItemUi)
                .let { ScreenAction.RateClicked(it) }
            // This case returns a Boolean, not an action: true when the version is not critical.
            10 -> return (value as VersionInfo)
                .let { !it.isCritical }
            11 -> return go.orderdetail.ScreenAction.Refresh
            12 -> return go.orderdetail.ScreenAction.PaymentMethodDialogButton
            13 -> return go.ordering.ScreenAction.PaymentMethodClicked
            14 -> return (value as Pair<String, String>)
                .let { go.ordering.ScreenAction.WalletPay(it.first, it.second) }
            15 -> return go.ordering.ScreenAction.DeleteBoundCardDialogDeclined
            16 -> return Refresh
            17 -> return BarcodeSearchClicked
            18 -> return go.sharedcart.ScreenAction.InformationDialogDismissed
            // Keeps the loading and error state, replacing a loaded cart with Unit
            19 -> return (value as LceStateGeneric<*, Throwable>)
                .let {
                    // Null content stays null. Non-null content must be a ShoppingCart, or the
                    // cast throws, and the empty let block turns it into Unit, so only the
                    // presence of a cart survives.
                    LceStateGeneric<Unit, Throwable>(
                        it.isLoading,
                        it.content?.let { content -> (content as ShoppingCart).let { } },
                        it.error
                    )
                }
            20 -> return DeleteProductAccept
            21 -> return go.shoppingcart.ToMuchProductsDialogDismissed
            22 -> return (value as String)
                .let(::AddressSearchInput)
            // Returns the first element and drops the second, whatever their types.
            23 -> return (value as Pair<Any, *>)
                .let {
                    it.first
                }
            24 -> return (value as Throwable)
                .let { PagingSource.LoadResult.Error<Any, Any>(it) }
            25 -> return (value as RegistrationModelImpl.State)
                .let { it.confirmPhoneLoginBySmsState!! }
            26 -> return (value as DeeplinkData)
                .let { it.morphToReal() }
            // Ignores its input and always sends an experiments update with an empty set.
            27 -> return RProcModelImpl.Action.UpdateExperiments(emptySet())
            28 -> return (value as Throwable)
                .let { PictureState.Error(it) }
        }

        // Default for every unmatched caseIndex. The list is always marked as loaded content, so
        // even an empty list arrives as Content rather than as a loading or error state.
        return (value as List<INotification>)
            .let { ModelSharedAccountImpl.Action.UpdateNotifications(LceStateGeneric.Content(it)) }
    }
}
