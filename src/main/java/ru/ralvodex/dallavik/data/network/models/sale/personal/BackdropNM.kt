/*
 * Holds a network backdrop whose params list carries nested BackdropParamsNM entries.
 */
package ru.ralvodex.dallavik.data.network.models.sale.personal

data class BackdropNM(
    val id: Int,
    val type: String,
    val style: String,
    val params: List<BackdropParamsNM>
)
