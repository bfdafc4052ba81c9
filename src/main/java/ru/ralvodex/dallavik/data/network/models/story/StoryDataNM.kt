/*
 * Holds one StoryNM under data, with nullable previous and next story ids.
 */
package ru.ralvodex.dallavik.data.network.models.story

data class StoryDataNM(val data: Data) {

    data class Data(
        val story: StoryNM,
        val prev_story_id: Int?,
        val next_story_id: Int?
    )
}
