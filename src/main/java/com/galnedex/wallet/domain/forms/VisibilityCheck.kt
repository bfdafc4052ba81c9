/*
 * Links a dependant field id to a parent field id through an operation and value.
 */
package com.galnedex.wallet.domain.forms

data class VisibilityCheck(
        val dependantFieldId: Int,
        val parentFieldId: Int,
        val operation: VisibilityCheckOperation,
        val value: String
)
