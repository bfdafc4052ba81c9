/*
 * A string predicate that rejects every input, returning false whatever the text.
 */
package go.shoppingcart

internal object AlwaysFalseStringPredicate : Function1<String, Boolean> {
  override fun invoke(text: String): Boolean = false
}
