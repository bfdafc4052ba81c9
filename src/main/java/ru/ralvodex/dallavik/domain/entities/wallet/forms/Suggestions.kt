/*
 * Suggested values for one field, held by integer key.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

data class Suggestions(
    val fieldId: Int,
    val suggestions: Map<Int, String>
) {
    companion object {
        /**
         * Builds Suggestions from both arguments unchanged; note the argument order is the reverse
         * of the constructor's.
         */
        fun toDomain(
            suggestions: Map<Int, String>,
            fieldId: Int
        ): Suggestions =
            Suggestions(
                fieldId = fieldId,
                suggestions = suggestions
            )
    }
}
