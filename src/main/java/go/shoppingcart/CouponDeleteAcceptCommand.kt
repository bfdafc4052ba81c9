/*
 * Invoking it deletes the view state's current coupon via the cart model, skipping deletion if any
 * link in that chain is null, and returns the result.
 */
package go.shoppingcart

private class CouponDeleteAcceptCommand(
  private val result: Any?,
  private val state: GoShoppingCartScreen.ViewState,
  private val presenter: GoShoppingCartPresenter
) : Function0<Any?> {
  override fun invoke(): Any? {
    state.cartState?.couponState?.value?.let { coupon ->
      presenter.shoppingCartModel.deleteCoupon(coupon)
    }
    return result
  }
}
