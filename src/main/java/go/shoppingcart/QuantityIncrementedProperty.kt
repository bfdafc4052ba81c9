/*
 * Shared property reference to View.onProductQuantityIncremented; get returns that Observable from
 * its View receiver.
 */
package go.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The signature string names the getter, returning an io.reactivex Observable.
 */
object QuantityIncrementedProperty : PropertyReference1Impl(GoShoppingCartScreen.View::class.java, "onProductQuantityIncremented", "getOnProductQuantityIncremented()Lio/reactivex/Observable;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as GoShoppingCartScreen.View).onProductQuantityIncremented
}
