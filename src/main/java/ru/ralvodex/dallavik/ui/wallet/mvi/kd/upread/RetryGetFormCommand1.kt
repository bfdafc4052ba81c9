/*
 * Invokes the supplied block, ignoring its result, and returns the stored new state.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread


internal class RetryGetFormCommand1(
    private val block: Function0<*>,
    private val newState: ScreenAction?
) : Function0<ScreenAction?> {

    override fun invoke(): ScreenAction? {
        block()
        return newState
    }
}
