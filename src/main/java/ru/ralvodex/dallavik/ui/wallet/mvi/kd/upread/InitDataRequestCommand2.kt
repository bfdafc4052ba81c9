package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import kotlin.jvm.functions.Function0

internal class InitDataRequestCommand2(
    private val presenter: UpReadPresenter,
    private val newState: Any?
) : Function0<Any?> {

    /**
     * Reloads the wallet with false as the first argument and returns newState as is.
     */
    override fun invoke(): Any? {
        // second argument is left at its default
        presenter.walletModel.getWallet(false)
        return newState
    }
}
