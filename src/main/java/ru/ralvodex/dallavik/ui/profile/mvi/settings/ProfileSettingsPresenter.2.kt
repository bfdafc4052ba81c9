package ru.ralvodex.dallavik.ui.profile.mvi.settings

import com.redmadrobot.inputmask.helper.Mask
import ru.ralvodex.dallavik.domain.entities.toLocalDate
import ru.ralvodex.dallavik.domain.entities.wallet.forms.EditText
import ru.ralvodex.dallavik.domain.entities.wallet.forms.EditTextInputType
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormGroup
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormPage
import ru.ralvodex.dallavik.domain.entities.wallet.forms.RadioGroup
import ru.ralvodex.dallavik.domain.entities.wallet.forms.VisibilityCheck
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleLongDate
import ru.ralvodex.dallavik.ui.core.utils.getFormattedString

private fun EditTextInputType.toInputType(): ProfileSettingsScreen.Field.InputType {
    return when (this) {
        EditTextInputType.Text -> ProfileSettingsScreen.Field.InputType.Text
        EditTextInputType.Number -> ProfileSettingsScreen.Field.InputType.Number
        EditTextInputType.MultilineText -> ProfileSettingsScreen.Field.InputType.MultilineText
        EditTextInputType.Date -> ProfileSettingsScreen.Field.InputType.Date
    }
}

/**
 * A null state or a single page shows no indicator. Otherwise first() throws if no page's pageNum
 * equals currentPage.
 */
private fun ProfileSettingsScreen.EpoxyListState?.getCurrentPagingIndicator(): ProfileSettingsScreen.PagingIndicator {
    return if (this == null || pageSize == 1) {
        ProfileSettingsScreen.PagingIndicator.EMPTY
    } else {
        val current = pages.first { it.pageNum == currentPage }
        ProfileSettingsScreen.PagingIndicator(
            content = ProfileSettingsScreen.PagingIndicatorContent(
                name = current.name,
                current = current.pageNum,
                all = pageSize
            ),
            visible = true)
    }
}

private fun FormGroup.getGroupDescription(): ProfileSettingsScreen.Field.Text {
    return ProfileSettingsScreen.Field.Text(
        id = id,
        text = description,
        textType = ProfileSettingsScreen.Field.Text.TextType.Description
    )
}

private fun FormGroup.getGroupTitle(): ProfileSettingsScreen.Field.Text {
    return ProfileSettingsScreen.Field.Text(
        id = id,
        text = name,
        textType = ProfileSettingsScreen.Field.Text.TextType.Title
    )
}

private fun FormPage.getPageDescription(): ProfileSettingsScreen.Field.Text {
    return ProfileSettingsScreen.Field.Text(
        id = id,
        text = description,
        textType = ProfileSettingsScreen.Field.Text.TextType.Description
    )
}

/**
 * Each choice becomes a RadioField. When a visibility check matches the choice's value and names
 * an existing field, the radio field takes that dependant field's id, value and input settings
 * instead of the choice's own.
 */
private fun RadioGroup.getRadioGroup(dependantFieldIds: List<VisibilityCheck>): ProfileSettingsScreen.Field.RadioGroupField {
    val radioFields = choices.values.map { choice ->
        val fieldDependantVisibilityCheck = dependantFieldIds.find { it.value == choice.value }
        val dependantField = fields.find { it.id == fieldDependantVisibilityCheck?.dependantFieldId }

        // Fallback keeps the choice's own id and value. Input type, mask and max length stay null.
        if (fieldDependantVisibilityCheck == null || dependantField == null) {
            ProfileSettingsScreen.Field.RadioField(
                choice.id,
                choice.placeholder,
                choice.value,
                isRequired,
                dependantField?.value,
                null,
                choice.id,
                null,
                dependantField?.hasSuggestion ?: false,
                emptyList(),
                choice.selected,
                choice.placeholder,
                null,
                null,
                null,
                null
            )
        } else {
            ProfileSettingsScreen.Field.RadioField(
                dependantField.id,
                choice.placeholder,
                dependantField.value,
                dependantField.isRequired,
                dependantField.value?.let {
                    // The displayed text is masked, but the raw value is passed alongside it.
                    withMask(it, dependantField.mask)
                },
                dependantField.inputType.toInputType(),
                choice.id,
                fieldDependantVisibilityCheck.value,
                dependantField.hasSuggestion,
                emptyList(),
                choice.selected,
                choice.placeholder,
                null,
                dependantField.nextFieldId,
                dependantField.maxLength ?: 0,
                dependantField.mask,
                dependantField.validationResult?.errorMessage
            )
        }
    }
    return ProfileSettingsScreen.Field.RadioGroupField(
        id = id,
        placeholder = placeholder,
        currentValue = value,
        fields = radioFields,
        isRequired = isRequired
    )
}

/**
 * Builds the form data for the checked choices, keyed by field id. Example: a checked choice with
 * value "other", whose check points to field 7 holding "abc", gives {groupId: "other", 7: "abc"}.
 */
private fun RadioGroup.getSelectedOperation(
    choicesVisibility: List<VisibilityCheck>,
    groupId: Int
): Map<Int, String?> {

    val formDataList = mutableMapOf<Int, String?>()
    // Selected radio buttons of the group
    val checkedButtonWithText = choices
        .filterValues { it.selected }
        .values
    // loop through checked choices
    for (choice in checkedButtonWithText) {
        // If radio button of field's text visible - save text, else save just radio button
        val dependantVisibilityCheck = choicesVisibility.find { it.value == choice.value }
        val dependantField = fields.find { it.id == dependantVisibilityCheck?.dependantFieldId }

        val formDataFields: Map<Int, String?> = if (dependantVisibilityCheck == null || dependantField == null) {
            mapOf(
                groupId to choice.value
            )
        } else {
            // Blank entries are dropped. An empty dependant text leaves only the groupId entry,
            // and a blank check value drops that key too.
            mapOf(
                groupId to dependantVisibilityCheck.value,
                dependantField.id to (dependantField.value ?: "")
            ).filterValues { it.isNotBlank() }
        }
        // Keys merge, so with several checked choices a later one overwrites groupId's value from
        // an earlier one.
        formDataList += formDataFields
    }
    return formDataList
}

private fun EditText.getTextField(): ProfileSettingsScreen.Field {
    return when (inputType) {
        EditTextInputType.Text,
        EditTextInputType.Number,
        EditTextInputType.MultilineText -> {
            ProfileSettingsScreen.Field.TextField(
                id = id,
                placeholder = placeholder,
                currentValue = value?.let { withMask(it, mask) },
                isRequired = isRequired,
                inputType = inputType.toInputType(),
                minLength = minLength ?: 0,
                maxLength = maxLength ?: 0,
                validationError = validationResult?.errorMessage,
                mask = mask,
                nextFieldId = nextFieldId,
                hasSuggestion = hasSuggestion,
                isImmutable = immutable
            )
        }
        // Dates are parsed and reformatted rather than masked, and they get no length limits or
        // mask.
        EditTextInputType.Date -> {
            ProfileSettingsScreen.Field.DateField(
                id = id,
                placeholder = placeholder,
                currentValue = value?.toLocalDate().formatAsSimpleLongDate(),
                isRequired = isRequired,
                inputType = inputType.toInputType(),
                validationError = validationResult?.errorMessage
            )
        }
    }
}

/**
 * Only the page whose pageNum equals currentPage is passed to mapperFunction; other pages are
 * reused as is. If none matches, the pages are unchanged.
 */
private fun ProfileSettingsScreen.EpoxyListState.mapCurrentPage(
    mapperFunction: (ProfileSettingsScreen.PageState) -> ProfileSettingsScreen.PageState
): ProfileSettingsScreen.EpoxyListState {
    return copy(pages = pages.map { page ->
        if (currentPage == page.pageNum) {
            mapperFunction(page)
        } else {
            page
        }
    })
}

/**
 * A null mask returns the value unchanged.
 */
private fun withMask(value: String, mask: String?): String {
    return mask?.let {
        Mask(mask).getFormattedString(value)
    } ?: value
}
