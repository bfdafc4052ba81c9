/*
 * Holds a boolean status and a Float balance as one value-compared data class.
 */
package ru.ralvodex.dallavik.domain.entities.bonuses

data class BalanceResponse (
    val status: Boolean,
    val balance: Float
)
