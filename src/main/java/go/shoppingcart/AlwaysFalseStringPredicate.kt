package go.shoppingcart

/**
 * Rejects every string, including the empty one, so filters pass nothing.
 */
internal object AlwaysFalseStringPredicate : Function1<String, Boolean> {
  override fun invoke(p1: String): Boolean = false
}
