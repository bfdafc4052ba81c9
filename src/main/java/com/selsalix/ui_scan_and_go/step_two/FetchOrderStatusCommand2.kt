/*
 * Invokes the injected action once, then hands back the stored result action.
 */
package com.selsalix.ui_scan_and_go.step_two

internal class FetchOrderStatusCommand2(
    private val action: () -> Unit,
    private val result: Action?
) : () -> Action? {

    override fun invoke(): Action? {
        action()
        return result
    }
}
