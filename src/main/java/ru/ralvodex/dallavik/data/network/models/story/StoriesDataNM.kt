/*
 * Holds a list of StoryNM values nested as data.stories in one wrapper.
 */
package ru.ralvodex.dallavik.data.network.models.story

data class StoriesDataNM(val data: Data) {

    data class Data(val stories: List<StoryNM>)
}
