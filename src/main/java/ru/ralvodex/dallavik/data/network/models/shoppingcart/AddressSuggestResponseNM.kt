package ru.ralvodex.dallavik.data.network.models.shoppingcart

/**
 * Address suggestions for a typed query; suggest_error tells that the suggestion service failed.
 */
data class AddressSuggestResponseNM(
    val items: List<AddressSuggestNM>,
    val suggest_error: Boolean? = null
)
