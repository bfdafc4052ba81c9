/*
 * Helper extensions that turn wallet form entities (pages, groups, radio groups and edit texts)
 * into UpReadScreen field models, and that update the list state. The list state is never changed
 * in place: updateCurrentPage copies the page list and replaces only pages whose pageNum equals
 * currentPage, and clearSuggestions builds on that. Radio buttons are linked to a visibility check
 * by matching values, and then to a dependent edit text by id. getRadioGroup uses that link to
 * build display fields, and getSelectedOperation uses it to collect the values of selected
 * buttons. Values that have a mask are formatted with the input-mask library before they are
 * shown.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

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
import timber.log.Timber

/**
 * If no page's pageNum equals currentPage, the state comes back with equal pages. If several pages
 * share that number, every one of them is changed.
 */
fun UpReadScreen.ListState.updateCurrentPage(change: (UpReadScreen.PageState) -> UpReadScreen.PageState): UpReadScreen.ListState =
        copy(pages = pages.map { page ->
            if (currentPage == page.pageNum) change(page) else page
        })

/**
 * Returns null when no page matches, whereas getCurrentPagingIndicator calls first and throws in
 * that case.
 */
fun UpReadScreen.ListState.getCurrentPage(): UpReadScreen.PageState? =
        pages.firstOrNull { it.pageNum == currentPage }

fun getCurrentPagingIndicator(state: UpReadScreen.ListState?): UpReadScreen.PagingIndicator =
        if (state != null && state.pageSize != 1) {
            val page = state.pages.first { it.pageNum == state.currentPage }
            UpReadScreen.PagingIndicator(
                    UpReadScreen.PagingIndicatorContent(page.name, page.pageNum, state.pageSize),
                    true
            )
        } else {
            UpReadScreen.PagingIndicator.EMPTY
        }

/**
 * Each group's fields is a map, and the maps are merged with plus, so a key that repeats in a
 * later group replaces the earlier field. reduce throws when the page has no groups.
 */
fun UpReadScreen.PageState.getFields(): List<UpReadScreen.Field> =
        groups.values
                .map { it.fields }
                .reduce { acc, fields -> acc + fields }
                .map { it.value }

fun FormGroup.getGroupDescription(): UpReadScreen.Field.Text =
        UpReadScreen.Field.Text(id, description, UpReadScreen.Field.Text.TextType.Description)

fun FormGroup.getGroupTitle(): UpReadScreen.Field.Text =
        UpReadScreen.Field.Text(id, name, UpReadScreen.Field.Text.TextType.Title)

fun FormPage.getPageDescription(): UpReadScreen.Field.Text =
        UpReadScreen.Field.Text(id, description, UpReadScreen.Field.Text.TextType.Description)

fun RadioGroup.getRadioGroup(visibilityChecks: List<VisibilityCheck>): UpReadScreen.Field.RadioGroupField {
    val group = this
    val radioFields = group.choices.map { (_, button) ->
        val fields = group.fields
        // Only the first check whose value equals this button's value is used, and the dependent
        // edit text is looked up only when such a check exists.
        val check = visibilityChecks.firstOrNull { it.value == button.value }
        val editText = fields.firstOrNull { check != null && check.dependantFieldId == it.id }
        // With a dependent edit text, the field takes that text's id, value, required flag and
        // mask. Otherwise it falls back to the button's own id and value and the group's required
        // flag.
        if (check != null && editText != null) {
            // the button reveals a dependent text field, so the field's input is carried along
            UpReadScreen.Field.RadioField(
                    editText.id,
                    button.placeholder,
                    editText.value,
                    editText.isRequired,
                    editText.value?.let { value ->
                        val mask = editText.mask
                        if (mask != null) Mask(mask).getFormattedString(value) else value
                    },
                    editText.inputType.toInputType(),
                    button.id,
                    check.value,
                    editText.hasSuggestion,
                    emptyList(),
                    button.selected,
                    button.placeholder,
                    null,
                    editText.nextFieldId,
                    editText.maxLength ?: 0,
                    editText.mask,
                    editText.validationResult?.errorMessage
            )
        } else {
            UpReadScreen.Field.RadioField(
                    button.id,
                    button.placeholder,
                    button.value,
                    group.isRequired,
                    editText?.value,
                    null,
                    button.id,
                    null,
                    editText?.hasSuggestion ?: false,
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
    return UpReadScreen.Field.RadioGroupField(group.id, null, group.value, group.isRequired, radioFields)
}

fun RadioGroup.getSelectedOperation(visibilityChecks: List<VisibilityCheck>, groupId: Int): Map<Int, String> {
    val group = this
    val result = LinkedHashMap<Int, String>()
    // Only selected choices contribute. Keys that repeat across buttons keep the value from the
    // later button, while the LinkedHashMap keeps first-insertion order.
    group.choices.filter { it.value.selected }.forEach { (_, button) ->
        val fields = group.fields
        val check = visibilityChecks.firstOrNull { it.value == button.value }
        val editText = fields.firstOrNull { check != null && check.dependantFieldId == it.id }
        val values = if (check != null && editText != null) {
            // The group id maps to the check's value and the edit text id maps to its text, and
            // blank entries are dropped. For example, an empty edit text leaves only the groupId
            // entry.
            mapOf(groupId to check.value, editText.id to (editText.value ?: ""))
                    .filterValues { !it.isBlank() }
        } else {
            // Without a dependent text, the button's id, not the group id, is the key.
            mapOf(button.id to button.value)
        }
        result.putAll(values)
    }
    return result
}

/**
 * Text, Number and MultilineText all become a TextField, and Date becomes a DateField. The when
 * covers every enum constant, so adding a constant requires a new branch here.
 */
fun EditText.getTextField(): UpReadScreen.Field = this.let { editText -> when (editText.inputType) {
    EditTextInputType.Text,
    EditTextInputType.Number,
    EditTextInputType.MultilineText -> UpReadScreen.Field.TextField(
            editText.id,
            editText.placeholder,
            editText.value?.let { value ->
                val mask = editText.mask
                if (mask != null) Mask(mask).getFormattedString(value) else value
            },
            editText.isRequired,
            editText.inputType.toInputType(),
            editText.minLength ?: 0,
            editText.maxLength ?: 0,
            editText.hasSuggestion,
            emptyList(),
            null,
            editText.nextFieldId,
            editText.validationResult?.errorMessage,
            editText.mask
    )
    EditTextInputType.Date -> UpReadScreen.Field.DateField(
            editText.id,
            editText.placeholder,
            (editText.value?.toLocalDate()).formatAsSimpleLongDate(),
            editText.isRequired,
            editText.inputType.toInputType(),
            editText.validationResult?.errorMessage
    )
} }

// Parses "key=value&key=value" parameters; returns null if parsing fails
fun String.getUpreadParameters(): UpReadScreen.UpreadFormRequest? =
        this.let { query ->
        try {
            // For example, "type=a&request_id=5&version=2" maps type to a, request_id to 5 and
            // version to 2. A part without '=' becomes its own key and value, "a=b=c" yields a to
            // c, and for a repeated key the last occurrence wins.
            val params = query.split('&').associate { part ->
                val keyValue = part.split("=")
                keyValue.first() to keyValue.last()
            }
            UpReadScreen.UpreadFormRequest(
                    params["type"],
                    params["request_id"]?.toIntOrNull(),
                    params["version"]?.toIntOrNull()
            )
        } catch (e: Exception) {
            // Any exception during parsing is logged, and callers receive null instead of a
            // partial request.
            Timber.e(e)
            null
        } }

fun EditTextInputType.toInputType(): UpReadScreen.Field.InputType = when (this) {
    EditTextInputType.Text -> UpReadScreen.Field.InputType.Text
    EditTextInputType.Number -> UpReadScreen.Field.InputType.Number
    EditTextInputType.MultilineText -> UpReadScreen.Field.InputType.MultilineText
    EditTextInputType.Date -> UpReadScreen.Field.InputType.Date
}

/**
 * Only the current page is touched. Suggestions are emptied on TextField and RadioField, and every
 * other field type is returned as is.
 */
fun UpReadScreen.ListState.clearSuggestions(): UpReadScreen.ListState =
        updateCurrentPage { page ->
            page.copy(groups = page.groups.mapValues { (_, group) ->
                group.copy(fields = group.fields.mapValues { (_, field) ->
                    when (field) {
                        is UpReadScreen.Field.TextField -> field.copy(suggestions = emptyList())
                        is UpReadScreen.Field.RadioField -> field.copy(suggestions = emptyList())
                        else -> field
                    }
                })
            })
        }

/**
 * Applies the same mask formatting that getRadioGroup and getTextField perform inline, and returns
 * the string unchanged when mask is null.
 */
fun String.withMask(mask: String?): String =
        if (mask != null) Mask(mask).getFormattedString(this) else this
