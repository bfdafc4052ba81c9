/*
 * Shared property reference to View.onProductSwipeMenuStateChange; get reads that Observable from
 * its receiver.
 */
package go.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The declared name onProductSwipeMenuStateChange is longer than the object's name.
 */
object SwipeMenuStateChangeProperty : PropertyReference1Impl(GoShoppingCartScreen.View::class.java, "onProductSwipeMenuStateChange", "getOnProductSwipeMenuStateChange()Lio/reactivex/Observable;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as GoShoppingCartScreen.View).onProductSwipeMenuStateChange
}
