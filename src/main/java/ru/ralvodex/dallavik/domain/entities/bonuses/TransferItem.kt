/*
 * One transfer entry: id, name, a date kept as text, a Float sum, and a nested
 * incoming-or-outgoing type.
 */
package ru.ralvodex.dallavik.domain.entities.bonuses

data class TransferItem(
    val id: String,
    val name: String,
    val date: String,
    val sum: Float,
    val type: Type
) {
    enum class Type {
        incoming,
        outgoing
    }
}
