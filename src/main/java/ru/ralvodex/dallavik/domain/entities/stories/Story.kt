/*
 * Models a story as a list of slides, with nullable links to the previous and next story, and
 * nearly every field nullable. Text parts and button actions carry enum types parsed from raw item
 * names with fallback values. The companion EMPTY value is the sentinel that the isEmpty extension
 * compares against.
 */
package ru.ralvodex.dallavik.domain.entities.stories

data class Story(
    val id: Int?,
    val type: String?,
    val isShown: Boolean?,
    val slides: List<Slide>?,
    val isRequired: Boolean,
    val prevStoryId: Int?,
    val nextStoryId: Int?
) {
    data class Slide(
        val id: Int?,
        val name: String?,
        val duration: Long?,
        val titleStory: TextStory?,
        val descriptionStory: TextStory?,
        val button: ButtonStory?,
        val background: String?,
        val progress: ProgressStory?,
        val closeColor: String?
    ) {
        data class TextStory(
            val type: TextType,
            val value: String?,
            val color: String?
        ) {
            enum class TextType(val itemName: String) {
                TEXT("text"),
                HEADER("header");

                companion object {
                    /**
                     * Scans values() linearly, so a null or unknown name falls back to TEXT; for
                     * example, "title" yields TEXT instead of failing.
                     */
                    fun getByItemName(itemName: String?): TextType {
                        for (type in values()) if (type.itemName == itemName) return type
                        return TEXT
                    }
                }
            }
        }

        data class ButtonStory(
            val value: String?,
            val backgroundColor: String?,
            val textColor: String?,
            val action: Action
        ) {
            enum class ActionType(val itemName: String) {
                DEEPLINK("deep_link"),
                WEB_VIEW("webview"),
                EXTERNAL_LINK("external_link");

                companion object {
                    /**
                     * A null or unmatched name maps to EXTERNAL_LINK, so "deeplink" without the
                     * underscore becomes EXTERNAL_LINK, not DEEPLINK.
                     */
                    fun getByItemName(itemName: String?): ActionType {
                        for (type in values()) if (type.itemName == itemName) return type
                        return EXTERNAL_LINK
                    }
                }
            }
        }

        data class Action(
            val type: ButtonStory.ActionType,
            val value: String?
        )

        data class ProgressStory(
            val backgroundColor: String?,
            val progressColor: String?
        )
    }

    companion object {
        /**
         * isEmpty uses data-class equality, so any story with all fields null and isRequired false
         * counts as empty.
         */
        val EMPTY = Story(null, null, null, null, false, null, null)
    }
}

/**
 * True for the [Story.EMPTY] placeholder that stands for a story not found.
 */
val Story.isEmpty: Boolean
    get() = this == Story.EMPTY
