/*
 * Defines a text form field whose stored string can also be read and set as a Double, Int or Date.
 */
package com.galnedex.wallet.domain.forms

import java.util.Date

data class EditText(
    override val id: Int,
    override val groupId: Int?,
    override var isRequired: Boolean,
    val placeholder: String?,
    val inputType: EditTextInputType,
    val mask: String?,
    val minLength: Int?,
    val maxLength: Int?,
    val nextFieldId: Int?,
    val hasSuggestion: Boolean?,
    val immutable: Boolean?,
    var hideSymbols: Boolean = false
) : FormField(id, groupId, isRequired) {

    /**
     * Text that isn't a number reads as null instead of throwing, and setting null clears the
     * value.
     */
    var asDouble: Double?
        get() = value?.toDoubleOrNull()
        set(value) {
            // Setting 3.0 stores "3.0", and asInt then reads that as null.
            this.value = value?.toString()
        }

    var asInt: Int?
        get() = value?.toIntOrNull()
        set(value) {
            this.value = value?.toString()
        }

    var asTimestamp: Date?
        get() = value?.let { FORM_FIELD_TIMESTAMP_FORMATTER.parse(it) }
        set(value) {
            // Dates are stored as FORM_FIELD_TIMESTAMP_FORMATTER text and read back through the
            // same formatter; null clears the value.
            this.value = value?.let {
                FORM_FIELD_TIMESTAMP_FORMATTER.format(value)
            }
        }
}
