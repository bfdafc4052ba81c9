/*
 * Models a nested loyalty-status response: data wraps a status, whose advantages hold a title,
 * description and list of items.
 */
package ru.ralvodex.dallavik.data.network.models.wallet

data class LoyaltyStatusDescriptionNM(
    val data: Data
) {
    data class Data(
        val status: Status
    )

    data class Status(
        val name: String,
        val advantages: Advantages
    )

    data class Advantages(
        val title: String,
        val description: String,
        val items: List<Items>
    )

    data class Items(
        val id: Int,
        val number: Int,
        val params: List<Param>
    )

    /**
     * Position, type and value are all plain strings, with no checks.
     */
    data class Param(
        val position: String,
        val type: String,
        val value: String
    )
}
