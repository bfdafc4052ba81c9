package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

class UpReadPresenterProcessBiometricOkCommand(
        private val command: () -> Unit,
        private val result: Any?
) : () -> Any? {
    /**
     * Invokes the command first; the result given at construction is returned unchanged.
     */
    override fun invoke(): Any? {
        command()
        return result
    }
}
