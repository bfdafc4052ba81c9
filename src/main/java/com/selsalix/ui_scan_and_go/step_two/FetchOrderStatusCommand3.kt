/*
 * Executes the given callback, then returns whatever result action it was built with.
 */
package com.selsalix.ui_scan_and_go.step_two

internal class FetchOrderStatusCommand3(
    private val action: () -> Unit,
    private val result: Action?
) : () -> Action? {

    override fun invoke(): Action? {
        action()
        return result
    }
}
