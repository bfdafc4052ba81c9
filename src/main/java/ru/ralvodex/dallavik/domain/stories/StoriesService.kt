/*
 * Declares syncing one story by id, with an optional scenario.
 */
package ru.ralvodex.dallavik.domain.stories

interface StoriesService {
    fun syncStory(storyId: Int, scenario: String? = null)
}
