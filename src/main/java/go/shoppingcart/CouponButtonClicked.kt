/*
 * Action carrying the typed coupon when its button is pressed; a null or blank coupon does
 * nothing.
 */
package go.shoppingcart

data class CouponButtonClicked(val currentCoupon: String?) : ScreenAction()
