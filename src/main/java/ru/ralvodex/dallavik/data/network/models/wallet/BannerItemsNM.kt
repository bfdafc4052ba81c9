/*
 * One banner entry: an integer id, optional type and style strings, and a list of parameter
 * entries.
 */
package ru.ralvodex.dallavik.data.network.models.wallet

data class BannerItemsNM(
    val id: Int,
    val type: String?,
    val style: String?,
    val params: List<ParamsNM>
)
