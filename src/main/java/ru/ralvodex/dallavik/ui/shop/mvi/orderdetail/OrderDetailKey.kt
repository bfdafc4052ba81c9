/*
 * Parcelable screen key holding which order to show plus a showEvaluation flag, and building an
 * OrderDetailController on request.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

import android.os.Parcelable

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class OrderDetailKey(
    val orderType: OrderType,
    val showEvaluation: Boolean
) : ScreenKey() {

    /**
     * Sealed: the order is either the ShoppingCart singleton or an OrderDetail with an integer id.
     */
    sealed class OrderType : Parcelable {
        @Parcelize object ShoppingCart : OrderType()
        @Parcelize data class OrderDetail(val orderId: Int) : OrderType()
    }

    /**
     * Each call constructs a new controller instance.
     */
    override fun createController(): Controller = OrderDetailController()
}
