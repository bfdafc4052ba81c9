/*
 * Invoking it runs the given action, then hands back the stored result.
 */
package go.shoppingcart

private class GoToSparOnlineCommand(
  private val action: () -> Unit,
  private val result: Any?
) : Function0<Any?> {
  override fun invoke(): Any? {
    action()
    return result
  }
}
