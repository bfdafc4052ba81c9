/*
 * Whether money comes in or goes out in an operation; Unknown covers neither.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

enum class OperationMoneyFlowDirection {
    Income,
    Outcome,
    Unknown,
}
