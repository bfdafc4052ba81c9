/*
 * Models the JSON body of a cashback info reply for Gson, with a top-level collapsed flag and a
 * list of widgets. Each widget can hold params, items, left and right blocks and a click action,
 * and each of these is a nested class named after its JSON key.
 */
package com.galnedex.wallet.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every top-level field is nullable, so a key missing from the JSON leaves that property null.
 */
data class CashbackInfoResponse(
    @SerializedName("collapsed") val collapsed: Boolean?,
    @SerializedName("widgets") val widgets: List<Widget>?
) {
    data class Widget(
        @SerializedName("name") val name: String?,
        @SerializedName("id") val id: Int?,
        @SerializedName("collapsable") val collapsable: Boolean?,
        @SerializedName("params") val params: List<Param>?,
        @SerializedName("items") val items: List<Item>?,
        @SerializedName("left") val left: Left?,
        @SerializedName("right") val right: Right?,
        @SerializedName("text") val text: String?,
        @SerializedName("sum") val sum: String?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("pointer_direction") val pointer_direction: String?,
        @SerializedName("current_month") val currentMonth: Int?,
        @SerializedName("on_click") val on_click: Action?,
    )

    data class Param(
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("currency") val currency: String?,
        @SerializedName("font_color") val font_color: String?,
        @SerializedName("on_click") val on_click: Action?,
    )

    /**
     * Pairs a type string with a value string, and both Widget and Param reuse it for on_click.
     */
    data class Action(
        @SerializedName("type") val type: String?,
        @SerializedName("value") val value: String?
    )

    /**
     * Item, Left and Right declare non-null fields, unlike the other classes in this response.
     */
    data class Item(
        @SerializedName("prefix") val prefix: String,
        @SerializedName("sum") val sum: String,
        @SerializedName("currency") val currency: String,
        @SerializedName("cashback") val cashback: String,
        @SerializedName("fullness") val fullness: Int
    )

    data class Left(
        @SerializedName("sum") val sum: String,
        @SerializedName("currency") val currency: String,
        @SerializedName("text") val text: String
    )

    data class Right(
        @SerializedName("value") val value: String,
        @SerializedName("text") val text: String
    )
}
