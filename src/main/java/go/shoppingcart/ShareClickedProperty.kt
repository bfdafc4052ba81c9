/*
 * Shared property reference that reads the view's onShareClicked Observable from a View receiver.
 */
package go.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

object ShareClickedProperty : PropertyReference1Impl(GoShoppingCartScreen.View::class.java, "onShareClicked", "getOnShareClicked()Lio/reactivex/Observable;", 0) {
    /**
     * A null or non-View receiver makes this throw.
     */
    override operator fun get(receiver: Any?): Any? = (receiver as GoShoppingCartScreen.View).onShareClicked
}
