/*
 * Wraps a KdPayProfileDetail list; equality compares list contents in order.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class KdPayProfileDetails(
    val details: List<KdPayProfileDetail>
)
