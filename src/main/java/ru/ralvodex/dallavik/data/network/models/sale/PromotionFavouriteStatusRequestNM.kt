/*
 * Request body that nests a non-null status string inside a data object.
 */
package ru.ralvodex.dallavik.data.network.models.sale

data class PromotionFavouriteStatusRequestNM(
    val data: Data
) {

    data class Data(
        val status: String
    )
}
