/*
 * Runs the supplied action for its side effect, then returns the preset result unchanged.
 */
package com.selsalix.ui_scan_and_go.step_two

internal class FetchOrderStatusCommand1(
    private val action: () -> Unit,
    private val result: Action?
) : () -> Action? {

    override fun invoke(): Action? {
        action()
        return result
    }
}
