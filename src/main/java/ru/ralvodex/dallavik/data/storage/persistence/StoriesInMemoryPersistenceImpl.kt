package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject
import ru.ralvodex.dallavik.domain.entities.stories.Story

/**
 * Caches stories in a map keyed by integer id, in memory only.
 */
class StoriesInMemoryPersistenceImpl @Inject constructor() : StoriesInMemoryPersistence {

  private val storiesById = LinkedHashMap<Int, Story>()

  override fun addStory(story: Story) {
    // Stories with a null id are skipped; a later story with the same id replaces the earlier one.
    story.id?.toInt()?.let {
      storiesById[it] = story
    }
  }

  override fun getStory(id: Int): Story? {
    return storiesById[id]
  }
}
