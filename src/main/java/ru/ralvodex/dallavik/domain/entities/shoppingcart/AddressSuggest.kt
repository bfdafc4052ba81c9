/*
 * Groups address suggestions with a nullable flag that marks a suggestion error.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

data class AddressSuggest(
    val suggests: List<AddressSuggestDetails>,
    val suggestError: Boolean?
)
