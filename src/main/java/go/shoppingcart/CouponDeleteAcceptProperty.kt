/*
 * Wraps View.onCouponDeleteAccept as one shared property reference whose get reads that
 * Observable.
 */
package go.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

object CouponDeleteAcceptProperty : PropertyReference1Impl(GoShoppingCartScreen.View::class.java, "onCouponDeleteAccept", "getOnCouponDeleteAccept()Lio/reactivex/Observable;", 0) {
    /**
     * A null or non-View receiver makes the cast throw.
     */
    override operator fun get(receiver: Any?): Any? = (receiver as GoShoppingCartScreen.View).onCouponDeleteAccept
}
