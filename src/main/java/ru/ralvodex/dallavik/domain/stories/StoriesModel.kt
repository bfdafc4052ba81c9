package ru.ralvodex.dallavik.domain.stories

import io.reactivex.Observable
import kotlin.Pair
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview

interface StoriesModel {

    val storiesPreview: Observable<LceStateGeneric<List<StoryPreview>, Throwable>>

    val story: Observable<LceStateGeneric<Story, Throwable>>

    /**
     * Emits the slide paired with a Boolean, matching State.slide.
     */
    val slide: Observable<Pair<Story.Slide, Boolean>>

    val shownStories: Observable<List<Int>>

    val forcedStoryId: Observable<Int>

    val loadedSlideInfo: Observable<List<Int>>

    /**
     * Implementations cannot redeclare these defaults, so calls that omit the scenario use
     * "main_screen".
     */
    fun fetchStories(storyScenario: String = "main_screen")

    /**
     * Omitting the flags passes required = false and withCache = false, as in Request.FetchStory.
     */
    fun fetchStory(id: Int, storyScenario: String = "main_screen", required: Boolean = false, withCache: Boolean = false)

    fun fetchSlide(id: Int)

    fun markStoryAsView(id: Int)

    fun fetchShownStories()

    fun addShownStoryId(id: Int)

    fun setStoryClosed(id: Int)

    fun setForcedStoryId(id : Int)

    fun addLoadedSlideInfo(id: Int)

    fun clearLoadedSlideInfo()

    fun markStoryAsViewOrAsCloseIfNecessary()

    /**
     * Stories fetched ahead by [fetchRequiredStory]; an empty list when the last fetch failed.
     */
    val requiredStories: Observable<List<Story>>

    /**
     * Fetches a required story for showing later, apart from the story on screen; a null scenario
     * means the main screen's.
     */
    fun fetchRequiredStory(id: Int, storyScenario: String?)
}

/**
 * Scenario string for stories shown on the main screen.
 */
const val MAIN_STORY_SCENARIO = "main_screen"
/**
 * Scenario string for stories shown in the preview.
 */
const val PREVIEW_STORY_SCENARIO = "preview"
