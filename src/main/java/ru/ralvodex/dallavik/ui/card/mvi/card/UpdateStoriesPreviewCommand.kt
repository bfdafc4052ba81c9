/*
 * Invoke syncs the first story marked required, only when the stories state is content and such a
 * story exists; the stored result is returned either way.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

class UpdateStoriesPreviewCommand(val result: Any?, val preview: UpdateStoriesPreview, val presenter: CardPresenter) : () -> Any? {

    override fun invoke(): Any? {
        val stories = preview.storiesState.content?.firstOrNull { it.isRequired }?.id
        if (preview.storiesState.isContent && stories != null) {
            presenter.storiesService.syncStory(stories)
        }
        return result
    }

}
