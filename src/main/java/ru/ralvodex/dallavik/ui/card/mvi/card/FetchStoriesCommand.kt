/*
 * Asks the presenter's stories model to fetch stories, then returns the stored result.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

internal class FetchStoriesCommand(val result: Any?, val presenter: CardPresenter) : () -> Any? {
    override fun invoke(): Any? {
        presenter.storiesModel.fetchStories()
        return result
    }
}
