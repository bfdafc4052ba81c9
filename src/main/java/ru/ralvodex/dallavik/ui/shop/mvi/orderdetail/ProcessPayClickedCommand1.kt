/*
 * Zero-argument function that pops the router back to ShoppingCartDetail and invokes the action
 * popTo returns, then emits Unit on the presenter's unitRelay, then returns value.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.orderdetail

class ProcessPayClickedCommand1(
    val value: kotlin.Any?,
    val presenter: ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.OrderDetailPresenter
) : kotlin.jvm.internal.Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke() = run { this.presenter.router.popTo(ru.ralvodex.dallavik.ui.routing.SparRoute.ShoppingCartDetail).invoke(); this.presenter.unitRelay.accept(Unit); this.value }
}
