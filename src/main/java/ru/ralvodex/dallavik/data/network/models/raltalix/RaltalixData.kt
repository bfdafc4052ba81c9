/*
 * Wraps the news list found under data in RaltalixNewsNM.
 */
package ru.ralvodex.dallavik.data.network.models.raltalix

data class RaltalixData(
    val news: List<NewsItem>
)
