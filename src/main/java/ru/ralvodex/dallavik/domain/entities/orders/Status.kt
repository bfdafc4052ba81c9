/*
 * Order status with code, color and name; Description groups codes by range, so 150 matches
 * Awaiting_payment and All, 250 only All.
 */
package ru.ralvodex.dallavik.domain.entities.orders

data class Status(
    val code: Int,
    val color: String,
    val name: String
) {
    enum class Description(val range: IntRange) {
        Awaiting_payment(100..199),
        Awaiting_assemble(300..399),
        All(100..399)
    }
}
