/*
 * Invoke syncs the wallet result's required story, converted with toInt and tagged "preview", only
 * when one is set; the stored result is returned regardless.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

class UpdateWalletCommand(val result: Any?, val wallet: UpdateWallet, val presenter: CardPresenter) : () -> Any? {

    override fun invoke(): Any? {
        wallet.walletAccountResult.requiredStory?.let { storyId ->
            presenter.storiesService.syncStory(storyId.toInt(), "preview")
        }
        return result
    }

}
