/*
 * Runs the supplied back action when invoked, then returns the result given at construction.
 */
package go.productlist

import kotlin.jvm.functions.Function0

class BackCommand(
    private val function: () -> Unit,
    private val result: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        function.invoke()
        return result
    }
}
