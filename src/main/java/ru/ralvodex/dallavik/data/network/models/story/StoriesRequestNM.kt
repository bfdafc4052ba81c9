/*
 * Wraps story ids as data.stories, each entry an object holding one id.
 */
package ru.ralvodex.dallavik.data.network.models.story

data class StoriesRequestNM(val data: Data) {

    data class Data(val stories: List<StoriesId>)

    data class StoriesId(val id: Int)
}
