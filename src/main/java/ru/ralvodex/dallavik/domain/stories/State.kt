/*
 * Holds a snapshot of the stories domain's data, one field per kind of result; every field
 * defaults to null, so a fresh State holds nothing.
 */
package ru.ralvodex.dallavik.domain.stories

import kotlin.Pair
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.stories.Story
import ru.ralvodex.dallavik.domain.entities.stories.StoryPreview

/**
 * As a data class, copy() can replace one field and keep the other six.
 */
data class State(
    val storiesPreview: LceStateGeneric<List<StoryPreview>, Throwable>? = null,
    val story: LceStateGeneric<Story, Throwable>? = null,
    val slide: Pair<Story.Slide, Boolean>? = null,
    val shownStoriesId: List<Int>? = null,
    val forcedStoryId: Int? = null,
    val slideLoadedInfo: List<Int>? = null,
    val requiredStories: List<Story>? = null
)
