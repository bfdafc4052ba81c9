package ru.ralvodex.dallavik.data.storage.persistence

/**
 * Contract for tracking ids of stories shown locally and of stories already sent.
 */
interface ShownStoriesPersistence {
  fun getLocalShownStoriesId() : List<Int>

  fun addLocalShownStories(storyId: Int)

  fun addSentStories(storyId: Int)

  fun getSentStoriesId() : List<Int>
}
