package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

class UpReadPresenterProcessBackPressedCommand(
        private val command: () -> Unit,
        private val result: Any?
) : () -> Any? {
    /**
     * Runs the command for its side effect, then returns the fixed result.
     */
    override fun invoke(): Any? {
        command()
        return result
    }
}
