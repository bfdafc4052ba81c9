/*
 * Invoking it runs the given action first and then returns the stored result.
 */
package go.shoppingcart

private class CheckoutCommand2(
  private val action: () -> Unit,
  private val result: Any?
) : Function0<Any?> {
  override fun invoke(): Any? {
    action()
    return result
  }
}
