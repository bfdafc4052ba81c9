/*
 * Models a text input form field as a FormField with a placeholder, input type, mask, optional
 * length bounds and a next field id.
 */
package ru.ralvodex.dallavik.domain.entities.wallet.forms

/**
 * Only isRequired, validationResult, hideSymbols and immutable are var, so they can change after
 * construction.
 */
data class EditText(
    override val id: Int,
    override val groupId: Int?,
    override var isRequired: Boolean,
    override val value: String?,
    override var validationResult: ValidationResult?,
    val placeholder: String?,
    val inputType: EditTextInputType,
    val mask: String?,
    val minLength: Int?,
    val maxLength: Int?,
    val nextFieldId: Int?,
    var hideSymbols: Boolean = false,
    val hasSuggestion: Boolean = false,
    var immutable: Boolean = false,
) : FormField(id, groupId, isRequired)
