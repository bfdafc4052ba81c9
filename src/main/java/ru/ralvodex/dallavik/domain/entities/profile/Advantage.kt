/*
 * Immutable profile model: a titled, described block holding a list of nested entries, each with
 * an id, an order number and an optional icon URL, title and text.
 */
package ru.ralvodex.dallavik.domain.entities.profile

data class Advantage(
    val name: String,
    val title: String,
    val description: String,
    val advantages: List<Advantage>
) {

    /**
     * Position keys kept as compile-time string constants.
     */
    companion object {
        const val PARAM_POSITION_LEFT_ICON = "left_icon"
        const val PARAM_POSITION_HEADER = "header"
        const val PARAM_POSITION_FOOTER = "footer"
    }

    /**
     * Nested entry type; icon URL, title and text are nullable, so consumers must handle missing
     * values.
     */
    data class Advantage(
        val id: Int,
        val number: Int,
        val iconUrl: String?,
        val title: String?,
        val text: String?
    )
}
