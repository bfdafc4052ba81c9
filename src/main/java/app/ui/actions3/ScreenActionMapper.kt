/*
 * RxJava Function keyed by type. Type 0 ignores its input and emits RefillDialogButtonClicked. Any
 * other type takes a Pair of a story LCE state and an id, and emits UpdateStory.
 */
package app.ui.actions3

import io.reactivex.functions.Function

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.ScreenAction

import story.pager.ScreenActions

class ScreenActionMapper(val type: Int) : Function<Any, Any> {

    override fun apply(input: Any): Any = when (type) {
        0 -> ScreenAction.RefillDialogButtonClicked
        else -> {
            val (stories, id) = input as Pair<LceStateGeneric<Story, Throwable>, Int>
            // The flag is true only when the id matches the loaded story's id; with no content the
            // id is compared with null, so id 5 gives false.
            ScreenActions.UpdateStory(stories, id == stories.content?.id)
        }
    }
}
