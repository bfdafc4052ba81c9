/*
 * Models a response of text values keyed by string id, with an expire_at Long alongside.
 */
package ru.ralvodex.dallavik.data.network.models.wallet

data class TextsDataNM(
    val data: Data
) {
    data class Data(
        val texts: List<TextValue>,
        val expire_at: Long
    )

    data class TextValue(
        val id: String,
        val value: String
    )
}
