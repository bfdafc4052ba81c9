/*
 * Enumerates five states: in progress, success, error, not exists and none.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

enum class UpReadState {
    InProgress,
    Success,
    Error,
    NotExists,
    None
}
