/*
 * Holds the mutable state that every form field kind shares: visibility, current and initial
 * value, and the last validation result.
 */
package com.galnedex.wallet.domain.forms

sealed class FormField(
        open val id: Int,
        open val groupId: Int?,
        open var isRequired: Boolean = true,
        isVisible: Boolean = true,
        value: String? = null,
        initialValue: String? = null,
        validationResult: ValidationResult? = null) {
    var isVisible: Boolean = isVisible
    var value: String? = value
    var initialValue: String? = initialValue
    var validationResult: ValidationResult? = validationResult

    /**
     * Null equals null, so two unset values count as unchanged.
     */
    val hasChanged: Boolean
        get() = initialValue != value
}
