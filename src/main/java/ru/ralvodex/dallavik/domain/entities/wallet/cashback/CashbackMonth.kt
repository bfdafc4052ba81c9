/*
 * Pairs each cashback month option with a fixed integer, 0 or 1.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.cashback

enum class CashbackMonth(val value: Int) {
    CURRENT_MONTH(0),
    PREV_MONTH(1)
}
