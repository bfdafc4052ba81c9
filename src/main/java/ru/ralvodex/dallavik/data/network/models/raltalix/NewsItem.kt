/*
 * One news entry; only id and date are non-null.
 */
package ru.ralvodex.dallavik.data.network.models.raltalix

data class NewsItem(
    val id: Int,
    val date: Long,
    val title: String?,
    val url: String?,
    val src_img: String?,
    val source_name: String?
)
