/*
 * Describes a placeholder for an error or an empty result: a title, an optional description and a
 * button label.
 */
package tickets.entities

sealed class PlaceholderState {
    abstract val title: String
    abstract val description: String?
    abstract val buttonTitle: String?

    data class Error(
        override val title: String,
        override val description: String?,
        override val buttonTitle: String
    ) : PlaceholderState()

    /**
     * Unlike Error, Empty may have no button label.
     */
    data class Empty(
        override val title: String,
        override val description: String?,
        override val buttonTitle: String?
    ) : PlaceholderState()
}
