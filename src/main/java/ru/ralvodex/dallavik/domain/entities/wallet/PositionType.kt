/*
 * Maps item name strings to position types.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

enum class PositionType(val itemName: String) {
    LIST("list"),
    SLIDER("slider");

    companion object {

        fun getByItemName(itemName: String?): PositionType {
            // A null or unmatched name falls back to SLIDER.
            return values().find { itemName == it.itemName } ?: SLIDER
        }
    }
}
