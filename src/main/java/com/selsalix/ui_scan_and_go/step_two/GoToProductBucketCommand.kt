/*
 * Executes the given callback, then returns the result action it was constructed with.
 */
package com.selsalix.ui_scan_and_go.step_two

internal class GoToProductBucketCommand(
    private val action: () -> Unit,
    private val result: Action?
) : () -> Action? {

    override fun invoke(): Action? {
        action()
        return result
    }
}
