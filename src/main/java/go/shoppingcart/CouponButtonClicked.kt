package go.shoppingcart

/**
 * currentCoupon is nullable, so the click may arrive when no coupon is applied.
 */
internal data class CouponButtonClicked(val currentCoupon: String?) : ScreenAction()
