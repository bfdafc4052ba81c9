package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread


internal class InitDataRequestCommand2(
    private val presenter: UpReadPresenter,
    private val newState: ScreenAction?
) : Function0<ScreenAction?> {

    /**
     * Reloads the wallet with false as the first argument and returns newState as is.
     */
    override fun invoke(): ScreenAction? {
        // second argument is left at its default
        presenter.walletModel.getWallet(false)
        return newState
    }
}
