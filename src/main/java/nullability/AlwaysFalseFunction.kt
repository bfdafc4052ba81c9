/*
 * A predicate that rejects every value, shared through one companion instance.
 */
package nullability

class AlwaysFalseFunction : (Any) -> Boolean {

    override fun invoke(value: Any): Boolean {
        return false
    }

    companion object {
        val instance = AlwaysFalseFunction()
    }
}
