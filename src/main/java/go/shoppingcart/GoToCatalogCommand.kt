/*
 * Runs the supplied action when invoked and returns the stored result.
 */
package go.shoppingcart

private class GoToCatalogCommand(private val action: () -> Unit, private val result: Any?) : Function0<Any?> {
  override fun invoke(): Any? {
    action()
    return result
  }
}
