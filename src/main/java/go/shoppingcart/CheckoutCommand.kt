/*
 * Runs the supplied action when invoked, then returns the stored result unchanged.
 */
package go.shoppingcart

private class CheckoutCommand(private val action: () -> Unit, private val result: Any?) : Function0<Any?> {
  override fun invoke(): Any? {
    action()
    return result
  }
}
