/*
 * Holds one required bindingId string, compared and copied by value as a data class.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items.payment

data class BindingIdNM(
    val bindingId: String
)
