/*
 * The state an operation is in, held by Operation.operationStatus; Unknown covers other states.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

enum class OperationStatus {
    Canceled,
    InProcess,
    Success,
    Unknown,
}
