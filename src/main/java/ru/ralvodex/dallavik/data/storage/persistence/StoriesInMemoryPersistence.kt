package ru.ralvodex.dallavik.data.storage.persistence

import ru.ralvodex.dallavik.domain.entities.stories.Story

/**
 * Contract for caching stories in memory and looking them up by integer id.
 */
interface StoriesInMemoryPersistence {
  fun addStory(story: Story)
  fun getStory(id: Int): Story?
}
