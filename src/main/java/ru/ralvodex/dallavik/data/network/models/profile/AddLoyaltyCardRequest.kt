package ru.ralvodex.dallavik.data.network.models.profile

import com.squareup.moshi.Json

/**
 * Request body for add loyalty card request
 * The card is nested inside a "data" object.
 * */
data class AddLoyaltyCardRequest(@Json(name = "data") val data: Data){

    /**
     * The full body is {"data":{"card":{"id":id}}}.
     */
    data class Data(@Json(name = "card") val card: Card)

    data class Card(@Json(name = "id") val id: String)
}
