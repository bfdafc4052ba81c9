/*
 * Lists every request the stories domain accepts as a sealed hierarchy, so a when over Request can
 * be checked for exhaustiveness; each subtype carries only the ids and flags its operation needs.
 */
package ru.ralvodex.dallavik.domain.stories

sealed class Request {
    data class FetchStories(val storyScenario: String) : Request()
    data class FetchStory(val id: Int, val storyScenario: String, val required: Boolean, val withCache: Boolean) : Request()
    data class FetchSlide(val id: Int) : Request()

    data class MarkStoryAsView(val id: Int) : Request()
    /**
     * Requests without data are objects, so there is exactly one instance of each.
     */
    object FetchShownStoriesId : Request()
    data class AddShownStory(val storyId: Int) : Request()
    data class SetStoryClosed(val id : Int) : Request()
    data class SetForcedStory(val id : Int) : Request()
    data class AddSlideLoadedInfo(val id: Int) : Request()
    object ClearSlideLoadedInfo : Request()

    object MarkStoryAsViewOrAsCloseIfNecessary : Request()

    /**
     * A null scenario means the main screen's.
     */
    data class FetchRequiredStory(val id: Int, val storyScenario: String?) : Request()
}
