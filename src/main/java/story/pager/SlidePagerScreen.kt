/*
 * Declares the story pager contract: Params injected into the presenter, the ViewState it reduces,
 * a Renderer for drawing, and the View streams the presenter subscribes to.
 */
package story.pager

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

interface SlidePagerScreen {

    /**
     * id is the first story the presenter fetches, with isRequired as its required flag. A
     * non-blank deeplinkExit replaces popping when the pager ends or is closed.
     */
    data class Params(
        val id: Int,
        val screenScopeName: String,
        val isRequired: Boolean,
        val deeplinkExit: String?,
    )

    /**
     * remainingTime drops by one tick per UpdateDuration, while backPressedDuration keeps the
     * current slide's full duration. openBrowser and openWebview hold links set by button clicks.
     */
    data class ViewState(
        val story: Story?,
        val index: Int?,
        val offlinePrevId: Int?,
        val isLoading: Boolean,
        val error: Boolean,
        val slideButton: Story.Slide.ButtonStory?,
        val closeColor: String?,
        val openBrowser: SingleEvent<String>,
        val openWebview: SingleEvent<String>,
        val backPressedDuration: Long?,
        val remainingTime: Long?
    )

    interface Renderer {
        fun renderStory(story: Story?, actionButton: Story.Slide.ButtonStory?)
        fun renderIndex(index: Int?)
        fun renderIsLoading(isLoading: Boolean)
        fun renderIsError(isError: Boolean)
        fun renderProgress(duration: Long?, remainingTime: Long?, index: Int?)
        fun renderCloseButtonColor(closeButtonColor: String?)
        fun renderActionButton(actionButton: Story.Slide.ButtonStory?)
        fun renderActionExternalLink(actionExternalLink: SingleEvent<String>)
        fun renderActionWebView(actionWebView: SingleEvent<String>)
    }

    interface View : MviView<ViewState> {
        fun onChangeSlide(): Observable<Boolean>
        fun onActionClicked(): Observable<Unit>
        fun onCloseClicked(): Observable<Unit>
        fun onRefreshClicked(): Observable<Unit>
        fun onActionDown(): Observable<Unit>
        fun onActionUp(): Observable<Unit>
    }
}
