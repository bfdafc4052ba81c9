package app.action.mapping

import com.selsalix.domain_scan_and_go.product_screen.ProductScreenModelImpl
import com.selsalix.ui_price_checker.BackdropClickContinue
import com.selsalix.ui_price_checker.CheckingIsProductBucketExist
import com.selsalix.ui_scan_and_go.payment_result.error.GoToBucket
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.utils.ProductBucketState
import com.selsalix.ui_scan_and_go.product.IncrementProductFromBucket
import com.selsalix.ui_scan_and_go.step_one.RemoveTypeFromBucket
import com.selsalix.ui_scan_and_go.step_two.ChangePaymentButtonState
import com.selsalix.ui_scan_and_go.step_two.OnFetchSoldPrice
import com.selsalix.ui_scan_and_go.webpay.PageFinished
import common.entities.ShippingAddressUi
import go.favorites.PickAddressDialogButton
import go.favorites.Refresh
import go.order.ScreenAction
import go.productlist.AddressSelected
import go.productlist.ShoppingCartLiveUpdated
import go.shoppingcart.CouponDeleteDismissed
import go.shoppingcart.ShippingAddressUpdatedState
import io.reactivex.functions.Function
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.authentification.LoginResponseNM
import ru.ralvodex.dallavik.data.network.models.invitations.SharedAccountMemberNM
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.OrderStatusNM
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingDateTime
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartLive
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo
import ru.ralvodex.dallavik.domain.entities.wallet.isCritical
import ru.ralvodex.dallavik.domain.profile.PictureState
import ru.ralvodex.dallavik.domain.profile.SendMessageModelImpl
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel
import ru.ralvodex.dallavik.domain.shop.deliverycontact.DeliveryAction
import ru.ralvodex.dallavik.domain.shop.orderdetail.ShoppingCartDetailAction
import ru.ralvodex.dallavik.repository.datamappers.toNormalizedCardNumber
import ru.ralvodex.dallavik.repository.datamappers.authentification.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel
import util.KeyboardObserver.KeyboardStatus

/**
 * Each type code selects one conversion. The value must already be the class that branch casts to,
 * or apply throws ClassCastException.
 */
class ActionMapper(val type: Int):Function<Any, Any>{
    override fun apply(value: Any): Any {
        // Any code not listed, including negatives and codes above 28, falls through to the
        // login-response mapping.
        return when(this.type){
            0 -> ProductScreenModelImpl.Action.DoNothing
            1 -> (value as OrderStatusNM).toDomainModel()
            2 -> CheckingIsProductBucketExist(value as LceStateGeneric<*>)
            3 -> BackdropClickContinue
            4 -> GoToBucket
            5 -> IncrementProductFromBucket
            6 -> RemoveTypeFromBucket(value as ProductBucketState.Product)
            7 -> ChangePaymentButtonState
            8 -> OnFetchSoldPrice(value as LceStateGeneric<*>)
            9 -> PageFinished(value as String)
            10 -> Refresh
            11 -> PickAddressDialogButton
            12 -> ScreenAction.NextPageLoadingState(value as LceStateGeneric<*>)
            13 -> go.orderdetail.ScreenAction.CancelOrderDialogPositiveButton
            14 -> !(value as VersionInfo).isCritical
            15 -> go.ordering.ScreenAction.ReplacementOptionsButtonClicked
            16 -> ShoppingCartLiveUpdated(value as ShoppingCartLive)
            17 -> AddressSelected(value as ShippingAddressUi)
            // The content is cast to List, so content of any other type throws.
            18 -> (value as LceStateGeneric<*>).asContent() as List<*>
            19 -> go.sharedcart.ScreenAction.ShoppingCartLoadingUpdated(value as LceStateGeneric<*>)
            20 -> ShippingAddressUpdatedState(value as LceStateGeneric<*>)
            21 -> CouponDeleteDismissed
            22 -> go.shoppingcart.ShoppingCartLiveUpdated(value as ShoppingCartLive)
            // OPEN becomes 1 and CLOSED becomes 2.
            23 -> when(value as KeyboardStatus){
                KeyboardStatus.OPEN -> 1
                KeyboardStatus.CLOSED -> 2
            }
            24 -> SendMessageModelImpl.Action.SetPictureState(value as PictureState)
            // The list's element type is unchecked at the cast, so a wrong element type fails only
            // when an element is read. A null id throws NullPointerException. Other null fields
            // fall back to empty strings or false.
            25 -> (value as List<SharedAccountMemberNM>).map {
                    MemberModel(
                            it.id!!,
                            it.card_number.toNormalizedCardNumber().orEmpty(),
                            it.phone_number.orEmpty(),
                            it.full_name.orEmpty(),
                            it.is_my_card ?: false,
                            it.is_main ?: false
                    )
                }
            26 -> DeliveryAction.CustomerApplied(value as LceStateGeneric<*>)
            27 -> ShoppingCartDetailAction.PaymentMethodsUpdated(value as List<*>)
            // This maps each date to its times in input order. For example, (d1,10:00),
            // (d1,12:00), (d2,9:00) become d1→[10:00,12:00] and d2→[9:00].
            28 -> (value as List<ShippingDateTime>)
                .groupBy(ShippingDateTime::date, ShippingDateTime::time)
            else  -> (value as LoginResponseNM).toDomainModel()
        }
    }
}
