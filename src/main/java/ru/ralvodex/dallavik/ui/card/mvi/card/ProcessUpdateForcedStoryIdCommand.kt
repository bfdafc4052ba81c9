/*
 * Sends the update's id into the presenter's pinStateRelay, then returns the preset result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

private class ProcessUpdateForcedStoryIdCommand<T>(private val result: T, private val presenter: CardPresenter, private val update: UpdateForcedStoryId) :
    (() -> T) {
  override fun invoke(): T {
    presenter.pinStateRelay.accept(update.id)
    return result
  }
}
