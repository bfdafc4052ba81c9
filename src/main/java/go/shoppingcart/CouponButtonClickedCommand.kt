/*
 * Invoking it adds the coupon code to the cart model and returns the stored result; a null code is
 * skipped.
 */
package go.shoppingcart

private class CouponButtonClickedCommand(
  private val result: Any?,
  private val couponCode: String?,
  private val presenter: GoShoppingCartPresenter
) : Function0<Any?> {
  override fun invoke(): Any? {
    if (couponCode != null) {
      presenter.shoppingCartModel.addCoupon(couponCode)
    }
    return result
  }
}
