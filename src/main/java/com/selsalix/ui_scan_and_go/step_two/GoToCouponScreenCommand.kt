/*
 * Runs the supplied callback once, then returns the preset result action unchanged.
 */
package com.selsalix.ui_scan_and_go.step_two

internal class GoToCouponScreenCommand(
    private val action: () -> Unit,
    private val result: Action?
) : () -> Action? {

    override fun invoke(): Action? {
        action()
        return result
    }
}
