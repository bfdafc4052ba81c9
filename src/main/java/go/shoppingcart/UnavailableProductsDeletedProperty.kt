/*
 * Shared property reference that reads the view's onUnavailableProductsDeleted Observable from the
 * View passed to get.
 */
package go.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

object UnavailableProductsDeletedProperty : PropertyReference1Impl(GoShoppingCartScreen.View::class.java, "onUnavailableProductsDeleted", "getOnUnavailableProductsDeleted()Lio/reactivex/Observable;", 0) {
    /**
     * A null or non-View receiver makes the cast throw.
     */
    override operator fun get(receiver: Any?): Any? = (receiver as GoShoppingCartScreen.View).onUnavailableProductsDeleted
}
