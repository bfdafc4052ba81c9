/*
 * Every invocation runs the wrapped action before returning the constructor-supplied value.
 */
package go.ordering

class CreationAndPayCommand2<T>(
    private val function: () -> Unit,
    private val value: T
) : () -> T {

    override fun invoke(): T {
        function.invoke()
        return value
    }
}
