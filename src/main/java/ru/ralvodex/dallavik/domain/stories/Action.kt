/*
 * Sealed set of messages for stories state, one variant per piece of data. The list and
 * single-story variants wrap their payload in LceStateGeneric with Throwable as the error type.
 * The objects ClearSlideLoadedInfo and Nothing carry no data.
 */
package ru.ralvodex.dallavik.domain.stories

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview

sealed class Action {
    data class UpdateStories(val stories: LceStateGeneric<List<StoryPreview>, Throwable>) : Action()
    data class UpdateStory(val story: LceStateGeneric<Story, Throwable>) : Action()
    data class UpdateSlide(val slide: Pair<Story.Slide, Boolean>?) : Action()
    data class UpdateShownStories(val shownStoriesId: List<Int>) : Action()
    data class UpdateForcedStoryId(val forcedStoryId: Int?) : Action()
    data class UpdateSlideLoadedInfo(val list: List<Int>) : Action()
    object ClearSlideLoadedInfo : Action()
    data class UpdateRequiredStories(val stories: List<Story>) : Action()
    /**
     * Inside Action, the bare name Nothing means this object, not kotlin.Nothing.
     */
    object Nothing : Action()
}
