/*
 * Carries a single story id nested as data.story_id, with a snake-case field name.
 */
package ru.ralvodex.dallavik.data.network.models.story

data class StoryClosedRequestNM(val data: Data) {

    data class Data(val story_id: Int)
}
