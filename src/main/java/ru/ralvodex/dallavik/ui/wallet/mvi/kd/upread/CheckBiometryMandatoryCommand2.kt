/*
 * Runs the given block for its side effects, discards the block's result, and returns the stored
 * state unchanged.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread


internal class CheckBiometryMandatoryCommand2(
    private val block: Function0<*>,
    private val currentState: ScreenAction?
) : Function0<ScreenAction?> {

    override fun invoke(): ScreenAction? {
        block()
        return currentState
    }
}
