/*
 * A set of sales that counts as an ISale entry: it is its own set, has no sale, and sorts ahead of
 * entries with lower priority.
 */
package ru.ralvodex.dallavik.domain.entities.sale

/**
 * Набор акций.
 */
data class SalesSet(
    val id: String,
    override val priority: Long = 0,
    val campaigns: List<String> = emptyList(),
    val partners: List<String> = emptyList(),
    val name: String,
    val logoUrl: String,
    val logoUrlBanner: String,
    val logoUrlSet: String,
    val description: String
) : ISale {
    override val set = this
    override val isSet = true
    override val sale: Sale?
        get() = null
    override val isSale: Boolean
        get() = false
    /**
     * Any ISale compares by priority, highest first: priority 5 sorts before 2, and equal
     * priorities compare as 0.
     */
    override fun compareTo(other: ISale): Int = compareByDescending<ISale> { it.priority }.compare(this, other)
}
