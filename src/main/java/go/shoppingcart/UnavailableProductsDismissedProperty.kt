/*
 * Shared property reference to View.onUnavailableProductsDismissed; get returns that Observable
 * from its View receiver.
 */
package go.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The signature string names the getter, which returns an io.reactivex Observable.
 */
object UnavailableProductsDismissedProperty : PropertyReference1Impl(GoShoppingCartScreen.View::class.java, "onUnavailableProductsDismissed", "getOnUnavailableProductsDismissed()Lio/reactivex/Observable;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as GoShoppingCartScreen.View).onUnavailableProductsDismissed
}
