/*
 * Fetches the referrer id, then requests user experiments from the profile phone and the card's
 * full number, skipping them when the phone is null.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

private class ProcessUpdateCardCommand<T>(private val result: T, private val presenter: CardPresenter, private val card: UpdateCard) :
    (() -> T) {
  override fun invoke(): T {
    presenter.walletModel.fetchReferrerId()
    card.profile.phone?.let { presenter.walletSettingsModel.getUserExperiments(it, card.card.fullNumber) }
    return result
  }
}
