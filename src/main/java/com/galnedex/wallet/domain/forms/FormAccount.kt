/*
 * Plain holder of a form's type, status, id, required flag and version.
 */
package com.galnedex.wallet.domain.forms

data class FormAccount(
    val type: String,
    val status: FormStatus?,
    val formId: Int?,
    val isRequired: Boolean,
    val description: String?,
    val version: Int?
)
