/*
 * Shared property reference that reads the view's onProductUntilClicked Observable when given a
 * View receiver.
 */
package go.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

object ProductUntilClickedProperty : PropertyReference1Impl(GoShoppingCartScreen.View::class.java, "onProductUntilClicked", "getOnProductUntilClicked()Lio/reactivex/Observable;", 0) {
    /**
     * The cast throws for null or any non-View receiver.
     */
    override operator fun get(receiver: Any?): Any? = (receiver as GoShoppingCartScreen.View).onProductUntilClicked
}
