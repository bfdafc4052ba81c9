/*
 * Converts a network form response into the domain Form model. It rebuilds the page, group and
 * field tree by filtering the response's flat group and field lists on their parent ids. Each
 * field's type string selects a RadioGroup or an EditText, and any other type throws. Validation
 * errors from detailsDraft are attached to the matching fields. Visibility rules from all fields
 * are flattened into a single list.
 */
package com.galnedex.wallet.interactors.forms

import com.galnedex.wallet.data.network.dto.responses.FormResponse
import com.galnedex.wallet.domain.forms.EditText
import com.galnedex.wallet.domain.forms.EditTextInputType
import com.galnedex.wallet.domain.forms.Form
import com.galnedex.wallet.domain.forms.FormGroup
import com.galnedex.wallet.domain.forms.FormPage
import com.galnedex.wallet.domain.forms.FormStatus
import com.galnedex.wallet.domain.forms.RadioGroup
import com.galnedex.wallet.domain.forms.ValidationResult
import com.galnedex.wallet.domain.forms.VisibilityCheck
import com.galnedex.wallet.domain.forms.VisibilityCheckOperation

/**
 * Field types are matched exactly and case-sensitively against fieldResponse.type, so a value such
 * as "Number" reaches the else branch and throws UnknownFieldType.
 */
const val FORM_FIELD_TYPE_RADIOGROUP = "radiogroup"
const val FORM_FIELD_TYPE_NUMBER = "number"
const val FORM_FIELD_TYPE_TEXT_FIELD = "textfield"
const val FORM_FIELD_TYPE_TEXT_AREA = "textarea"
const val FORM_FIELD_TYPE_DATE = "date"

/**
 * A null status gives NotExists, while any unrecognised string gives Unknown. Because matching is
 * exact, "Draft" maps to Unknown, not Draft.
 */
fun String?.asFormStatus() = when (this) {
    null -> FormStatus.NotExists
    "success" -> FormStatus.Success
    "commit" -> FormStatus.Commit
    "draft" -> FormStatus.Draft
    "processing" -> FormStatus.Processing
    "invalid" -> FormStatus.Invalid
    else -> FormStatus.Unknown
}

/**
 * Every level is built with associate, so its map is keyed by id and keeps the response order. If
 * two entries share an id, the later one replaces the earlier.
 */
@Suppress("LongMethod")
fun FormResponse.validationForm(): Form = Form(
    id = requestId,
    version = version,
    pageCount = form.pageCount,
    title = form.title,
    pages = form.pages.associate { pageResponse ->
        pageResponse.id to FormPage(
            id = pageResponse.id,
            number = pageResponse.number,
            name = pageResponse.pageName,
            description = pageResponse.pageDescription,
            groups = form.groups.filter {
                // Groups are drawn from the form-wide list by pageId. A group whose pageId matches
                // no page appears on no page.
                it.pageId == pageResponse.id
            }.associate { groupResponse ->
                groupResponse.id to FormGroup(
                    id = groupResponse.id,
                    number = groupResponse.number,
                    pageId = groupResponse.pageId,
                    name = groupResponse.groupName,
                    description = groupResponse.groupDescription,
                    fields = form.fields.filter {
                        // Fields are selected by groupId in the same way, so a field with an
                        // unmatched groupId sits in no group. Its visibility options still reach
                        // visibilityChecks, because that list reads form.fields directly.
                        it.groupId == groupResponse.id
                    }.associate { fieldResponse ->
                        fieldResponse.id to when (fieldResponse.type) {
                            // A null choices list throws RadioGroupWithoutChoises, but an empty
                            // list produces a radio group with no buttons. A null required flag
                            // becomes false.
                            FORM_FIELD_TYPE_RADIOGROUP -> RadioGroup(
                                fieldResponse.id,
                                fieldResponse.groupId,
                                fieldResponse.required ?: false,
                                fieldResponse.choices
                                    ?.associate { choice ->
                                        choice.id to RadioGroup.RadioButton(
                                            id = choice.id,
                                            radioGroupId = fieldResponse.id,
                                            placeholder = choice.placeholder,
                                            value = choice.value,
                                            selected = choice.selected
                                        )
                                    } ?: throw FormException.RadioGroupWithoutChoises(
                                    id = fieldResponse.id
                                ),
                                fieldResponse.placeholder
                            ).apply {
                                // Fall back to the value of the pre-selected choice
                                this.value = fieldResponse.value ?: fieldResponse.choices
                                    ?.firstOrNull { it.selected }
                                    ?.value
                                // initialValue takes the value resolved just above. It is null
                                // only when the response has no value and no choice is marked
                                // selected.
                                initialValue = value
                            }
                            // These four types all become an EditText and differ only in input
                            // type. The final positional false is the same for every one of them.
                            FORM_FIELD_TYPE_TEXT_FIELD, FORM_FIELD_TYPE_TEXT_AREA, FORM_FIELD_TYPE_DATE,
                            FORM_FIELD_TYPE_NUMBER -> EditText(
                                fieldResponse.id,
                                fieldResponse.groupId,
                                fieldResponse.required ?: false,
                                fieldResponse.placeholder,
                                when (fieldResponse.type) {
                                    // "textfield" has no case of its own here and reaches else, so
                                    // it maps to Text.
                                    FORM_FIELD_TYPE_TEXT_AREA -> EditTextInputType.MultilineText
                                    FORM_FIELD_TYPE_NUMBER -> EditTextInputType.Number
                                    FORM_FIELD_TYPE_DATE -> EditTextInputType.Date
                                    else -> EditTextInputType.Text
                                },
                                fieldResponse.mask,
                                fieldResponse.minLength,
                                fieldResponse.maxLength,
                                fieldResponse.nextFieldId,
                                fieldResponse.hasSuggestion,
                                fieldResponse.immutable,
                                false,
                            )
                            else -> throw FormException.UnknownFieldType(fieldResponse.type)
                        }.apply {
                            // An EditText always takes the raw response value, even when that
                            // value is null. Only the first validation error whose fieldId matches
                            // this field is used. A null detailsDraft, or no matching error,
                            // leaves validationResult null.
                            if (this !is RadioGroup) value = fieldResponse.value
                            // Runs after each field type's own apply block. A radio group keeps
                            // the value it set from the response or its pre-selected choice.
                            validationResult = detailsDraft?.let { validationErrors ->
                                validationErrors.firstOrNull { validationError ->
                                    validationError.fieldId == id
                                }?.let { validationError ->
                                    ValidationResult(
                                        false,
                                        isRequired,
                                        validationError.userMessage,
                                    )
                                }
                            }
                        }
                    }
                )
            },
            submitButtonText = pageResponse.submitButtonText
        )
    },
    visibilityChecks = form.fields.flatMap {
        // A field without visibilityOptions contributes no checks.
        val visibilityOptionsOrEmpty = it.visibilityOptions ?: emptyList()
        // Only the first key and the first value of the operations map are read. The key "$equal"
        // maps to Equals and any other key maps to Unknown. An empty operations map makes first()
        // throw NoSuchElementException.
        visibilityOptionsOrEmpty.map { checkOptions ->
            VisibilityCheck(
                dependantFieldId = it.id,
                parentFieldId = checkOptions.fieldId,
                operation = if (checkOptions.operations.keys.first() == "${'$'}equal")
                    VisibilityCheckOperation.Equals
                else
                    VisibilityCheckOperation.Unknown,
                value = checkOptions.operations.values.first()
            )
        }
    }
)
