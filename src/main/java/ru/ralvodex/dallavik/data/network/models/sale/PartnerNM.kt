/*
 * Pairs a partner identifier with a name, both required strings.
 */
package ru.ralvodex.dallavik.data.network.models.sale

data class PartnerNM (
    val Id: String,
    val Name: String,
)
