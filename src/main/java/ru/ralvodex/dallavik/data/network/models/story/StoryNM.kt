/*
 * Holds a story as plain data: id, type, flags and an optional preview and slide list, both built
 * from named, typed params.
 */
package ru.ralvodex.dallavik.data.network.models.story

data class StoryNM(
        val id: Int,
        val type: String,
        val required: Boolean = false,
        val is_shown: Boolean,
        val preview: Preview?,
        val slides: List<Slide>?
) {
    data class Preview(val params: List<Param>)
    data class Slide(val id: Int, val name: String, val duration: Float, val params: List<Param>)
    /**
     * Every field after name and type is nullable.
     */
    data class Param(
            val name: String,
            val type: String,
            val text_color: String?,
            val value: String?,
            val on_click: OnClick?,
            val background_color: String?,
            val progress_color: String?
    ) {
        data class OnClick(val action_type: String, val action_value: String)
    }
}
