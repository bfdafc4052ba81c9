/*
 * Two-value status carried by FormDraft, either Ok or Error.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

enum class StatusDraft {
    Ok,
    Error
}
