/*
 * Holds a draft's request id, status, version and optional per-field details.
 */
package com.galnedex.wallet.domain.forms

data class FormDraft(
    val requestId: Int,
    val status: StatusDraft,
    val version: Int,
    val details: List<Draft>?
)
