/*
 * The type stored in FormField.validationResult: validity, requiredness and an optional message.
 */
package com.galnedex.wallet.domain.forms

data class ValidationResult(
        val isValid: Boolean,
        val isRequired: Boolean,
        val errorMessage: String?)
