/*
 * Gson model of the question-answer reply: each item holds display params, and a param may carry a
 * click action.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Question-answer entries; each item is a list of display params.
 */
data class FaqResponse(
    @SerializedName("items")
    val items: List<Item>
) {
    /**
     * Both the id and the params may be absent from an item.
     */
    data class Item(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("params")
        val params: List<Param>?
    )

    /**
     * Colours stay unparsed strings, and onClick is null when the key is absent.
     */
    data class Param(
        @SerializedName("name")
        val name: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("text_color")
        val textColor: String?,
        @SerializedName("background_color")
        val backgroundColor: String?,
        @SerializedName("on_click")
        val onClick: Action?
    )

    /**
     * Both type and value stay raw strings.
     */
    data class Action(
        @SerializedName("type")
        val type: String?,
        @SerializedName("value")
        val value: String?
    )
}
