package ru.ralvodex.dallavik.data.network.models.raltalix

/**
 * Top-level response body for getRaltalixNews; items sit under data.news.
 */
data class RaltalixNewsNM(
    val data: RaltalixData
)
