/*
 * Converts one value into another for RxJava pipelines, with the conversion chosen by the
 * caseIndex given to the constructor. Each apply call switches on that index. Some cases ignore
 * the input and return a fixed action object. Others cast the input to the type the case expects
 * and then wrap it, convert it or pull a part out of it. Any index outside 0 to 28 falls through
 * to converting an address suggestion response, and an input of the wrong type for the chosen case
 * throws at the cast.
 */
package app.mapping3

import com.selsalix.domain_scan_and_go.product_bucket.ProductBucketScreenModelImpl
import com.selsalix.ui_price_checker.ScanPressed
import com.selsalix.ui_price_checker.shop_scan.FoundProductShown
import com.selsalix.ui_scan_and_go.payment_result.error.GoToBucket
import com.selsalix.ui_scan_and_go.product.ProductInfo
import com.selsalix.ui_scan_and_go.product.ProductScreenKey
import com.selsalix.ui_scan_and_go.step_one.Refresh
import com.selsalix.ui_scan_and_go.step_two.CardDeletionDialogDecline
import com.selsalix.ui_scan_and_go.webpay.PageStarted

import go.favorites.AddressSearchDialogDismissed
import go.favorites.OpenShoppingCart
import go.orderdetail.ScreenAction
import go.ordering.OrderCreationScreen
import go.productlist.ChangeAddress
import go.productlist.MyAddressesClicked
import go.shoppingcart.CouponDeleteAccept
import go.shoppingcart.ShippingAddressesState

import io.reactivex.functions.Function

import java.math.BigDecimal
import java.math.RoundingMode

import org.threeten.bp.LocalDateTime

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.network.models.purchaselist.PurchaseListSuggestionNM
import ru.ralvodex.dallavik.data.network.models.sag_items.payment.MethodNM
import ru.ralvodex.dallavik.data.network.models.shoppingcart.AddressSuggestResponseNM
import ru.ralvodex.dallavik.data.network.models.support.SupportTopicsNM
import ru.ralvodex.dallavik.data.storage.db.models.PartnerDB
import ru.ralvodex.dallavik.domain.biometric.BiometricModelImpl
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.domain.entities.orders.OrderEstimationType
import ru.ralvodex.dallavik.domain.entities.orders.OrderInfo
import ru.ralvodex.dallavik.domain.entities.orders.OrderStatus
import ru.ralvodex.dallavik.domain.entities.purchases.FuturePurshase
import ru.ralvodex.dallavik.domain.entities.shoppingcart.CartItem
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemStateList
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemState
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShippingAddress
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.main.RProcModelImpl
import ru.ralvodex.dallavik.repository.datamappers.calsalio.toDomainModel
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toDomainModel
import ru.ralvodex.dallavik.repository.history.toDomainModel
import ru.ralvodex.dallavik.ui.routing.SparRoute

import unnamed.AppConfig

/**
 * caseIndex is fixed per instance, so one instance always performs the same mapping. Apart from
 * reading AppConfig in case 20, apply keeps no state between calls.
 */
class ActionMapperOne(val caseIndex: Int) : Function<Any, Any> {
    override fun apply(
        value: Any
    ): Any {
        when (caseIndex) {
            0 -> return ProductBucketScreenModelImpl.Action.DoNothing
            1 -> return (value as List<MethodNM>)
                .map { it.toDomainModel() }
            2 -> return ScanPressed
            3 -> return FoundProductShown
            4 -> return GoToBucket
            5 -> return (value as ProductScreenKey)
                .let { ProductInfo(it) }
            6 -> return Refresh
            7 -> return CardDeletionDialogDecline
            8 -> return (value as String)
                .let { PageStarted(it) }
            9 -> return OpenShoppingCart
            10 -> return AddressSearchDialogDismissed
            // The LCE state is wrapped as it is, so loading, content and error all reach the
            // screen action unchanged.
            11 -> return (value as LceStateGeneric<Unit, String>)
                .let { ScreenAction.CloneOrderState(it) }
            12 -> return ScreenAction.RatingBannerClicked
            13 -> return (value as OrderCreationScreen.ReplacementOptionUi)
                .let { go.ordering.ScreenAction.ReplacementOptionSelected(it) }
            14 -> return (value as String)
                .let { go.ordering.ScreenAction.CustomerPhoneInput(it) }
            15 -> return ChangeAddress
            16 -> return MyAddressesClicked
            17 -> return (value as LceStateGeneric<Unit, String>)
                .let { go.sharedcart.ScreenAction.CartItemsUpdateState(it) }
            18 -> return (value as LceStateGeneric<List<ShippingAddress>, String>)
                .let { ShippingAddressesState(it) }
            19 -> return CouponDeleteAccept
            20 -> return (value as SmartKitAuthState)
                .let {
                    // The default screen wins over the auth state whenever AppConfig asks for it.
                    // Otherwise an authorized state maps to AuthorizedTabs and a guest state to
                    // UnauthorizedTabs. The when has no else, which Kotlin accepts only because
                    // these two subtypes cover every SmartKitAuthState.
                    if (AppConfig.shouldShowDefaultScreen()) SparRoute.DefaultScreen
                    else when (it) {
                        is SmartKitAuthorizedState -> SparRoute.AuthorizedTabs
                        is SmartKitGuestState -> SparRoute.UnauthorizedTabs
                    }
                }
            21 -> return (value as Int).let {
                when (it) {
                    -1 -> {
                        BiometricModelImpl.Action.NeedBiometricConfirmation
                    }
                    else -> {
                        BiometricModelImpl.Action.Ok
                    }
                }
            }
            22 -> return (value as Set<String>)
                .let(RProcModelImpl.Action::UpdateExperiments)
            23 -> return (value as ShoppingCart)
                .let {
                    // Each missing amount counts as zero, so a cart with no prices or shipping
                    // method still yields an OrderInfo.
                    val total = it.totalPrice?.amount ?: BigDecimal.ZERO
                    val discounts = it.discountTotalPrice?.amount ?: BigDecimal.ZERO
                    val shipping = it.shippingMethod?.price ?: BigDecimal.ZERO
                    // Only this sum is rounded, while total and discounts are passed on at their
                    // own scale. For example, total 10.000, discounts 0 and shipping 0.005 give
                    // 10.005, which HALF_EVEN rounds to 10.00; with shipping 0.015 the result is
                    // 10.02 instead.
                    val totalWithShippingCost = (total - discounts + shipping).setScale(2, RoundingMode.HALF_EVEN)

                    // When items is null, the item count and the item list fall back to 0 and an
                    // empty list, so the two stay consistent. The fields after the item list get
                    // the same literal values on every call: empty strings, nulls,
                    // OrderStatus.NONE, 1001 and OrderEstimationType.NONE.
                    OrderInfo(
                        it.id,
                        total,
                        totalWithShippingCost,
                        discounts,
                        it.description,
                        it.shippingDateTime,
                        it.items?.size ?: 0,
                        it.deliveryShop,
                        it.shippingMethod,
                        it.replacementOption,
                        it.currency,
                        it.shippingAddress,
                        it.customer,
                        it.paymentMethod,
                        it.items ?: emptyList(),
                        "",
                        null,
                        null,
                        OrderStatus.NONE,
                        "",
                        1001,
                        null,
                        OrderEstimationType.NONE
                    )
                }
            24 -> return (value as List<ShoppingCartItemState>)
                .let(::ShoppingCartItemStateList)
            // Only the wallet result is kept, and the second element of the pair is dropped
            // whatever its type.
            25 -> return (value as Pair<WalletAccountResult, *>)
                .let {
                    it.first
                }
            26 -> return (value as List<PartnerDB>)
                .map { it.toDomainModel() }
            27 -> return (value as SupportTopicsNM)
                .let { it.data.topics.map { topic -> topic.name } }
            28 -> return (value as List<PurchaseListSuggestionNM>)
                .map { FuturePurshase(it.id.toString(), it.value, LocalDateTime.now()) }
        }

        // Reached for every caseIndex not matched above, including negative numbers and numbers
        // above 28. The input must then be an AddressSuggestResponseNM.
        return (value as AddressSuggestResponseNM)
            .toDomainModel()
    }
}
