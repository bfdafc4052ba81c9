/*
 * Runs the supplied block, drops its result, and hands back the current state it was constructed
 * with.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread


internal class WriteToSupportButtonCommand(
    private val block: Function0<*>,
    private val currentState: ScreenAction?
) : Function0<ScreenAction?> {

    override fun invoke(): ScreenAction? {
        block()
        return currentState
    }
}
