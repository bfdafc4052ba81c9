package go.productlist

import kotlin.jvm.functions.Function0

/**
 * Runs the supplied search callback, then returns the result given at construction.
 */
class SearchClickedCommand(
    private val function: () -> Unit,
    private val result: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        function.invoke()
        return result
    }
}
