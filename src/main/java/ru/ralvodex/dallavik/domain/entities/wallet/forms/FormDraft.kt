/*
 * Saved form request snapshot with status, version and optional draft entries.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

data class FormDraft(
    val requestId: Int,
    val status: StatusDraft,
    val version: Int,
    val details: List<Draft>?
)
