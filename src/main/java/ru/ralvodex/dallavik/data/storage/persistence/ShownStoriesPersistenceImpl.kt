/*
 * Keeps two in-memory lists of story ids: the local list is emptied on each read, while the sent
 * list only grows.
 */
package ru.ralvodex.dallavik.data.storage.persistence

import javax.inject.Inject

class ShownStoriesPersistenceImpl @Inject constructor(
) :ShownStoriesPersistence{
    private var localShownStoriesIds = arrayListOf<Int>()
    private var sentStoriesIds = arrayListOf<Int>()

    override fun getLocalShownStoriesId() : List<Int>{
        val list = localShownStoriesIds.toList()
        // Reading drains the list: a snapshot is returned and replaced with a fresh list, so each
        // added id is returned once.
        this.localShownStoriesIds = arrayListOf()
        return list
    }

    override fun addLocalShownStories(storyId: Int){
        localShownStoriesIds.add(storyId)
    }

    override fun addSentStories(storyId: Int) {
        sentStoriesIds.add(storyId)
    }

    override fun getSentStoriesId(): List<Int> {
        // Returns a copy; this list is never cleared and keeps duplicates.
        return sentStoriesIds.toList()
    }
}
