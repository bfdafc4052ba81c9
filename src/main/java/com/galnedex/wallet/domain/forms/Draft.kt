/*
 * Ties an error code, description and user message to one form field id.
 */
package com.galnedex.wallet.domain.forms

data class Draft(
    val fieldId: Int,
    val errorCode: String,
    val description: String,
    val userMessage: String
)
