package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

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

internal fun EditTextInputType.toInputType() = when (this) {
  EditTextInputType.Text -> ProfileInputScreen.Field.InputType.Text
  EditTextInputType.Number -> ProfileInputScreen.Field.InputType.Number
  EditTextInputType.MultilineText -> ProfileInputScreen.Field.InputType.MultilineText
  EditTextInputType.Date -> ProfileInputScreen.Field.InputType.Date
}

// Shown only when the form has more than one page
private val ProfileInputScreen.EpoxyListState?.currentPagingIndicator: ProfileInputScreen.PagingIndicator
  get() = if (this != null && pageSize != 1) {
    // Throws if no page has pageNum equal to currentPage, so currentPage must always name an
    // existing page.
    val page = pages.first { it.pageNum == currentPage }
    ProfileInputScreen.PagingIndicator(
      ProfileInputScreen.PagingIndicatorContent(page.name, page.pageNum, pageSize),
      true
    )
  } else {
    ProfileInputScreen.PagingIndicator.EMPTY
  }

private val FormGroup.groupDescription: ProfileInputScreen.Field.Text
  get() = ProfileInputScreen.Field.Text(id, description, ProfileInputScreen.Field.Text.TextType.Description)

private val FormGroup.groupTitle: ProfileInputScreen.Field.Text
  get() = ProfileInputScreen.Field.Text(id, name, ProfileInputScreen.Field.Text.TextType.Title)

private val FormPage.pageDescription: ProfileInputScreen.Field.Text
  get() = ProfileInputScreen.Field.Text(id, description, ProfileInputScreen.Field.Text.TextType.Description)

private fun RadioGroup.getRadioGroup(visibilityChecks: List<VisibilityCheck>): ProfileInputScreen.Field.RadioGroupField {
  return ProfileInputScreen.Field.RadioGroupField(
    id,
    placeholder,
    value,
    isRequired,
    choices.map { (_, button) ->
      // A choice may reveal a dependent text field
      val check = visibilityChecks.firstOrNull { it.value == button.value }
      // The dependent field is looked up only when a visibility check matched this choice's value.
      val field = fields.firstOrNull { check != null && check.dependantFieldId == it.id }
      if (check != null && field != null) {
        ProfileInputScreen.Field.RadioField(
          field.id,
          button.placeholder,
          field.value,
          field.isRequired,
          field.value?.withMask(field.mask),
          field.inputType.toInputType(),
          button.id,
          check.value,
          field.hasSuggestion,
          emptyList(),
          button.selected,
          button.placeholder,
          null,
          field.nextFieldId,
          field.maxLength ?: 0,
          field.mask,
          field.validationResult?.errorMessage
        )
      } else {
        // Without a dependent field the choice uses the button's own id and value, with no input
        // type or mask.
        ProfileInputScreen.Field.RadioField(
          button.id,
          button.placeholder,
          button.value,
          isRequired,
          field?.value,
          null,
          button.id,
          null,
          field?.hasSuggestion == true,
          emptyList(),
          button.selected,
          button.placeholder,
          null,
          null,
          null,
          null
        )
      }
    }
  )
}

/**
 * Maps group id to the chosen value, plus the dependent field id to its text. Blank entries are
 * dropped: check value "yes" with an empty field gives only {fieldId: "yes"}. Later selected
 * buttons overwrite the same group key.
 */
private fun RadioGroup.getSelectedOperation(visibilityChecks: List<VisibilityCheck>, fieldId: Int): Map<Int, String> {
  // LinkedHashMap keeps entries in the order the selected buttons were visited.
  val result = LinkedHashMap<Int, String>()
  choices.filterValues { it.selected }.forEach { (_, button) ->
    val check = visibilityChecks.firstOrNull { it.value == button.value }
    val field = fields.firstOrNull { check != null && check.dependantFieldId == it.id }
    val operation = if (check != null && field != null) {
      mapOf(fieldId to check.value, field.id to (field.value ?: "")).filterValues { it.isNotBlank() }
    } else {
      mapOf(fieldId to button.value)
    }
    result.putAll(operation)
  }
  return result
}

private val EditText.textField: ProfileInputScreen.Field
  get() = when (inputType) {
    EditTextInputType.Text,
    EditTextInputType.Number,
    EditTextInputType.MultilineText -> ProfileInputScreen.Field.TextField(
      id,
      placeholder,
      value?.withMask(mask),
      isRequired,
      inputType.toInputType(),
      minLength ?: 0,
      maxLength ?: 0,
      hasSuggestion,
      immutable,
      emptyList(),
      null,
      nextFieldId,
      validationResult?.errorMessage,
      mask
    )
    // Date values are parsed and reformatted for display; the mask is never applied to them.
    EditTextInputType.Date -> ProfileInputScreen.Field.DateField(
      id,
      placeholder,
      value?.toLocalDate().formatAsSimpleLongDate(),
      isRequired,
      inputType.toInputType(),
      validationResult?.errorMessage
    )
  }

private fun ProfileInputScreen.EpoxyListState.mapCurrentPage(
  transform: (ProfileInputScreen.PageState) -> ProfileInputScreen.PageState
): ProfileInputScreen.EpoxyListState {
  // Only the page whose pageNum equals currentPage is transformed; other pages are returned
  // unchanged.
  return copy(pages = pages.map { if (currentPage == it.pageNum) transform(it) else it })
}

private fun String.withMask(mask: String?): String {
  // A null mask returns the text unchanged.
  return if (mask != null) Mask(mask).getFormattedString(this) else this
}
