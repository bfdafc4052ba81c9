/*
 * Pairs a payMethod string with a flag that says whether it is enabled.
 */
package ru.ralvodex.dallavik.data.network.models.sag_items.payment

data class MethodNM(
    val isEnabled: Boolean,
    val payMethod: String
)
