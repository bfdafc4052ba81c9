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

/**
 * The operation type named by this text, ignoring case; null for a name that is not a type.
 */
fun String.toOperationType(): OperationType? =
    OperationType.values().firstOrNull { it.name.equals(this, ignoreCase = true) }
