/*
 * Action confirming coupon deletion; the dialog closes and the current coupon is deleted.
 */
package go.shoppingcart

object CouponDeleteAccept : ScreenAction()
