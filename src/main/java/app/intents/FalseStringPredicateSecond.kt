/*
 * Predicate over strings that returns false for every value; CardErrorNavigation passes it to the
 * router.
 */
package app.intents

object FalseStringPredicateSecond : Function1<String, Boolean> {
  override fun invoke(value: String) = false
}
