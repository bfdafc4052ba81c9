/*
 * Action holding the typed coupon text and the cart's applied coupon, which is null when none is
 * applied.
 */
package go.shoppingcart

data class CouponInput(
    val coupon: String,
    val currentCoupon: String?
) : ScreenAction()
