/*
 * Invoke reads connectivity at call time, passes it with "main_screen" to getUserPreviewFromCache,
 * then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

class UserAuthorizedCommand(val result: Any?, val presenter: CardPresenter) : () -> Any? {

    override fun invoke(): Any? {
        presenter.walletModel.getUserPreviewFromCache(presenter.connectivityService.isConnected(), "main_screen")
        return result
    }

}
