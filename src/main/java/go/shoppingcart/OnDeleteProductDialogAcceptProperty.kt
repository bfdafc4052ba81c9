/*
 * Reflective property reference to View.onDeleteProductDialogAccept, an Observable; get casts its
 * receiver to View, so other receivers throw ClassCastException.
 */
package go.shoppingcart

import kotlin.jvm.internal.PropertyReference1Impl

internal object OnDeleteProductDialogAcceptProperty : PropertyReference1Impl(
  GoShoppingCartScreen.View::class.java,
  "onDeleteProductDialogAccept",
  "getOnDeleteProductDialogAccept()Lio/reactivex/Observable;",
  0) {
  override fun get(receiver: Any?): Any? = (receiver as GoShoppingCartScreen.View).onDeleteProductDialogAccept
}
