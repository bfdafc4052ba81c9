/*
 * A list of operations paired with two optional cursor strings, each null when not given.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

data class Operations(
    val operations: List<Operation>,
    val prevCursor: String?,
    val nextCursor: String?,
)
