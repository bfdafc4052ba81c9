/*
 * Predicate over strings that returns false for every value; CardSuccessNavigation passes it to
 * the router.
 */
package app.intents

object FalseStringPredicate : Function1<String, Boolean> {
  override fun invoke(value: String) = false
}
