/*
 * Runs the callback supplied for a granted camera permission, then returns the result given at
 * construction.
 */
package go.productlist

import kotlin.jvm.functions.Function0

class CameraPermissionGrantedCommand(
    private val function: () -> Unit,
    private val result: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        function.invoke()
        return result
    }
}
