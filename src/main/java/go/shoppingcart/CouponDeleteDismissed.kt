/*
 * Action cancelling coupon deletion; the presenter only hides the dialog.
 */
package go.shoppingcart

object CouponDeleteDismissed : ScreenAction()
