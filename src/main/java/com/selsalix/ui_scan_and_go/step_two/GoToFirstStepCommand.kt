/*
 * Invokes the injected action for its effect, then hands back the stored result.
 */
package com.selsalix.ui_scan_and_go.step_two

internal class GoToFirstStepCommand(
    private val action: () -> Unit,
    private val result: Action?
) : () -> Action? {

    override fun invoke(): Action? {
        action()
        return result
    }
}
