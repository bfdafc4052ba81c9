package ru.ralvodex.dallavik.domain.entities.sale

/**
 * An entry of the sales list: either a single [Sale] or a [SalesSet] of sales. Entries sort by
 * descending [priority].
 */
interface ISale : Comparable<ISale> {
    val priority: Long

    val isSale: Boolean

    /**
     * This entry as a sale, or null when it is a set.
     */
    val sale: Sale?

    val isSet: Boolean

    /**
     * This entry as a set, or null when it is a sale.
     */
    val set: SalesSet?
}
