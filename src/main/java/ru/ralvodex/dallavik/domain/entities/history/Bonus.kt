/*
 * Immutable record of one bonus history entry.
 */
package ru.ralvodex.dallavik.domain.entities.history

import org.threeten.bp.LocalDate

/**
 * Only partnerId is required; bonus amounts are kept as strings.
 */
data class Bonus (
    val id: String?,
    val dateCreated: LocalDate?,
    val plusBonuses: String?,
    val minusBonuses: String?,
    val chequeId: String?,
    val campaignName: String?,
    val partnerId: String,
    val actualStart: LocalDate?
)
