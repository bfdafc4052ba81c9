/*
 * RxJava Function that turns stream items into screen actions, events or unwrapped domain values
 * for several shop, wallet and story screens. The kind given to the constructor picks one branch
 * of apply, and that branch stays fixed for the life of the instance. Each branch casts the
 * incoming value to the type it expects. The caller must therefore pair a kind with an upstream
 * item of the matching type, or a ClassCastException is thrown. Some branches ignore the value
 * completely and return a constant object, such as Back for kind 1.
 */
package mappers

import androidx.paging.PagingData

import go.common.PaymentMethodUi

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.DeeplinkData
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCart
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.domain.entities.wallet.cashback.CashbackInfo
import ru.ralvodex.dallavik.domain.profile.PictureState
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.AgeVerificationDialogNegativeButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.Back
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.DeliverRestrictionDialogDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.LoadStateUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.delivery.ShippingMethodsUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.CustomerUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.PaymentMethodSelected
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.SbpPayResult
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.CancelOrderClicked
import ru.ralvodex.dallavik.ui.shop.mvi.orders.history.OrderListUpdated
import ru.ralvodex.dallavik.ui.shop.mvi.replacementoptions.NextClicked
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.CouponDeleteDismissed
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.IncrementProductQuantity
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.mapper.toUi
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction

import story.pager.ScreenActions

// Each instance performs one of the mappings below, selected by kind.
class ScreenActionMapper(
    private val kind: Int
) : Function<Any, Any?> {
    override fun apply(value: Any): Any? = when (kind) {
        // The cast is nullable, so a null content passes through as null, while non-null content
        // of any other type throws.
        0 -> (value as LceStateGeneric<*, *>).content as Profile?
        1 -> Back
        2 -> AgeVerificationDialogNegativeButton
        // Only List is checked at runtime because element types are erased, so a wrong element
        // type fails later, where the elements are read.
        3 -> ShippingMethodsUpdated((value as List<*>).asType())
        4 -> LoadStateUpdated((value as LceStateGeneric<*, *>).asType())
        5 -> DeliverRestrictionDialogDismissed
        6 -> CustomerUpdated(value as Customer)
        7 -> PaymentMethodSelected(value as PaymentMethodUi)
        8 -> SbpPayResult
        9 -> CancelOrderClicked(value as Int)
        10 -> OrderListUpdated((value as LceStateGeneric<*, *>).asType())
        11 -> NextClicked
        // The !! throws NullPointerException when the state has no content, so this kind relies on
        // upstream states that carry a cart.
        12 -> (value as LceStateGeneric<*, *>).content!! as ShoppingCart
        13 -> (value as LceStateGeneric<*, *>).content!! as ShoppingCart
        14 -> IncrementProductQuantity(value as Int)
        15 -> CouponDeleteDismissed
        16 -> ScreenAction.SuccessConfirmButton
        17 -> ScreenAction.ImageState(value as PictureState)
        18 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.ScreenAction.UpdateBanksState(
            (value as LceStateGeneric<*, *>).asType()
        )
        // Expects a Pair of text and any Number, and the number is narrowed with toInt, so
        // Pair("milk", 3L) becomes SearchInput("milk", 3).
        19 -> {
            val pair = value as Pair<*, *>
            ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.ScreenAction.SearchInput(
                pair.first as String,
                (pair.second as Number).toInt()
            )
        }
        20 -> ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding.ScreenAction.DeeplinkEvent(
            (value as DeeplinkData).link
        )
        21 -> ConfirmAuthAction.WriteUsClicked
        22 -> ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.Attached
        // The generic arguments are not checked at runtime, and toUi then maps the cashback state
        // to its UI form.
        23 -> (value as LceStateGeneric<CashbackInfo, Throwable>).toUi()
        // The first element may be any Number and is narrowed to Int, while the second must
        // already be an OperationType.
        24 -> {
            val pair = value as Pair<*, *>
            ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction.OperationDialogRetry(
                (pair.first as Number).toInt(),
                pair.second as OperationType
            )
        }
        25 -> ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.RetryPage
        26 -> ru.ralvodex.dallavik.ui.wallet.mvi.operations.ScreenAction.UpdateOperations(
            (value as PagingData<*>).asType()
        )
        27 -> (value as LceStateGeneric<*, *>).asContent() as String?
        28 -> ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.ReturnFromBiometricEnroll
        else -> {
            // Every kind above 28, and any negative kind, lands here and must receive a Pair of a
            // number and a Boolean, so Pair(5, true) gives FetchStories(5, true).
            val (intValue, booleanValue) = value as Pair<*, *>
            ScreenActions.FetchStories((intValue as Number).toInt(), booleanValue as Boolean)
        }
    }

    // Unchecked cast to the type expected at the call site.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.asType(): T = this as T
}
