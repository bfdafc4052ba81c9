/*
 * Shared property reference to View.onProductQuantityChanged; get reads that Observable from its
 * receiver.
 */
package go.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The declared name is onProductQuantityChanged, unlike the object's shorter name.
 */
object QuantityChangedProperty : PropertyReference1Impl(GoShoppingCartScreen.View::class.java, "onProductQuantityChanged", "getOnProductQuantityChanged()Lio/reactivex/Observable;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as GoShoppingCartScreen.View).onProductQuantityChanged
}
