/*
 * Shared property reference that reads the view's onProductQuantityDecremented Observable from the
 * receiver passed to get.
 */
package go.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

object QuantityDecrementedProperty : PropertyReference1Impl(GoShoppingCartScreen.View::class.java, "onProductQuantityDecremented", "getOnProductQuantityDecremented()Lio/reactivex/Observable;", 0) {
    /**
     * A null or non-View receiver makes the cast throw.
     */
    override operator fun get(receiver: Any?): Any? = (receiver as GoShoppingCartScreen.View).onProductQuantityDecremented
}
