/*
 * Runs the supplied command first, then returns the stored ScreenAction, which may be null.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

class UpReadPresenterProcessBackPressedCommand(
        private val command: () -> Unit,
        private val result: ScreenAction?
) : () -> ScreenAction? {
    override fun invoke(): ScreenAction? {
        command()
        return result
    }
}
