package ru.ralvodex.dallavik.domain.entities.wallet

/**
 * A new entry breaks exhaustive when expressions until each covers it.
 */
enum class OperationType {
    Purchase,
    Invoice,
    BankLink,
    Refill,
    Refund,
    Unknown
}
