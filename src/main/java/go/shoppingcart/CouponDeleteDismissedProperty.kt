/*
 * Shared property reference to View.onCouponDeleteDismissed; get returns that Observable from the
 * given view.
 */
package go.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The signature string names the getter, which returns an io.reactivex Observable.
 */
object CouponDeleteDismissedProperty : PropertyReference1Impl(GoShoppingCartScreen.View::class.java, "onCouponDeleteDismissed", "getOnCouponDeleteDismissed()Lio/reactivex/Observable;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as GoShoppingCartScreen.View).onCouponDeleteDismissed
}
