/*
 * Models a request asking for texts by id list in one language.
 */
package ru.ralvodex.dallavik.data.network.models.wallet

data class TextsRequestNM(
    val data: Data
) {
    data class Data(
        val text_ids: List<String>,
        val lang: String
    )
}
