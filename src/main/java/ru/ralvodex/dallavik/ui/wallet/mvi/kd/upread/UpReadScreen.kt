/*
 * Declares the contract between a multi-page form screen and its presenter in an MVI setup. The
 * View exposes each user action as an RxJava Observable, and the presenter answers with one
 * immutable ViewState. The Renderer splits drawing that state into calls that each take one or a
 * few of its fields. The form is nested: ListState holds pages, each page holds groups, and each
 * group holds fields keyed by Int id. Entered text is kept separately in ViewState.values, also
 * keyed by Int.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.wallet.StatusRequest
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion

interface UpReadScreen {

    /**
     * Three nullable identifiers that ViewState carries as upreadParameters. Any of them may be
     * absent.
     */
    data class UpreadFormRequest(
        val type: String?,
        val requestId: Int?,
        val version: Int?
    )

    /**
     * Start-up input for the screen. Only scopeName is non-null.
     */
    data class Params(
        val parameters: String?,
        val needCreatePin: Boolean,
        val scopeName: String
    )

    /**
     * Inherits the state-rendering contract from MviView with ViewState as its type. Each method
     * returns a stream of a single user intent. Events that carry data pack it into Pair or Triple
     * instead of named types.
     */
    interface View : MviView<ViewState> {
        fun onBackPressed(): Observable<Unit>
        fun onOtherFieldClicked(): Observable<Unit>
        fun onHideKeyboardDismiss(): Observable<Unit>
        fun onSkip(): Observable<Unit>
        fun onFocusChanged(): Observable<Triple<Int, Boolean, Boolean>>
        fun onTextChanged(): Observable<Triple<Int, Int?, String>>
        fun onRadioButtonSelected(): Observable<Triple<Int, Int, Boolean>>
        fun onRetryGetForm(): Observable<Unit>
        fun onWriteToSupportButtonClicked(): Observable<Unit>
        fun onSuggestionSelected(): Observable<Pair<Int, Suggestion>>
        fun onClearFocus(): Observable<Boolean>
        fun onNextButtonClicked(): Observable<Unit>
        fun onDateFieldDismiss(): Observable<Unit>
        fun onMaskFilled(): Observable<Pair<Int, Int>>
    }

    /**
     * The single immutable state the View renders. fieldIdError and focusedFieldId are Long,
     * whereas Field ids and the keys of values are Int.
     */
    data class ViewState(
        val isLoading: Boolean,
        val error: Error?,
        val listState: ListState?,
        val values: Map<Int, String>,
        val datePicker: DatePicker,
        val formSendToCommit: Boolean,
        val clearFocus: Boolean?,
        val statusRequest: StatusRequest?,
        val fieldIdError: Long?,
        val focusedFieldId: SingleEvent<Long>?,
        val upReadToolBar: UpReadToolBar?,
        val upreadParameters: UpreadFormRequest?,
        val hideKeyboard: SingleEvent<Unit>?
    )

    /**
     * Toolbar settings. A null toolbarBackResId is passed as is, and skipText is always present
     * even when skipIsVisible is false.
     */
    data class UpReadToolBar(
        val toolbarBackResId: Int?,
        val skipIsVisible: Boolean,
        val skipText: String
    )

    /**
     * The loaded form and its paging. currentPage and pageSize are plain Ints, and pages is an
     * ordered List.
     */
    data class ListState(
        val title: String?,
        val pagingIndicator: PagingIndicator,
        val type: String?,
        val formId: Int?,
        val version: Int?,
        val currentPage: Int,
        val pageSize: Int,
        val pages: List<PageState>
    )

    data class PagingIndicator(
        val content: PagingIndicatorContent?,
        val isVisible: Boolean
    ) {
        /**
         * EMPTY has no content and isVisible false. Because the class is immutable, this one
         * instance can be shared.
         */
        companion object {
            val EMPTY = PagingIndicator(null, isVisible = false)
        }
    }

    data class DatePicker(
        val fieldId: Int?,
        val value: String?,
        val isVisible: Boolean,
        val hint: String?
    ) {
        /**
         * EMPTY gives a hidden picker with no field, value or hint.
         */
        companion object {
            val EMPTY = DatePicker(null, null, false, null)
        }
    }

    data class PagingIndicatorContent(
        val title: String,
        val currentPage: Int,
        val pageSize: Int
    )

    /**
     * Groups are stored in a Map keyed by Int, so the Map itself fixes no display order.
     */
    data class PageState(
        val pageNum: Int,
        val name: String,
        val description: Field.Text,
        val groups: Map<Int, GroupState>,
        val buttonTitle: String
    )

    data class GroupState(
        val id: Int,
        val number: Int,
        val pageId: Int,
        val title: Field.Text,
        val description: Field.Text,
        val fields: Map<Int, Field>
    )

    /**
     * Sealed, so a when over Field is checked for exhaustiveness. Every subtype provides id,
     * value, hint and isRequired.
     */
    sealed class Field {
        abstract val id: Int
        abstract val value: String?
        abstract val hint: String?
        abstract val isRequired: Boolean

        /**
         * Static text used for the description of a page and the title and description of a group.
         * By default it has no hint and is not required.
         */
        data class Text(
            override val id: Int,
            override val value: String?,
            val type: TextType,
            override val hint: String? = null,
            override val isRequired: Boolean = false
        ) : Field() {
            enum class TextType {
                Title,
                Description
            }
        }

        data class DateField(
            override val id: Int,
            override val hint: String?,
            override val value: String?,
            override val isRequired: Boolean,
            val inputType: InputType,
            val error: String? = null
        ) : Field()

        /**
         * minLength and maxLength are non-null here. The optional mask, error and nextFieldId
         * default to null.
         */
        data class TextField(
            override val id: Int,
            override val hint: String?,
            override val value: String?,
            override val isRequired: Boolean,
            val inputType: InputType,
            val minLength: Int,
            val maxLength: Int,
            val hasSuggestions: Boolean,
            val suggestions: List<Suggestion>?,
            val focus: SingleEvent<Unit>?,
            val nextFieldId: Int? = null,
            val error: String? = null,
            val mask: String? = null
        ) : Field()

        /**
         * Wraps its options as a List of RadioField. Each option is a Field in its own right with
         * its own id.
         */
        data class RadioGroupField(
            override val id: Int,
            override val hint: String?,
            override val value: String?,
            override val isRequired: Boolean,
            val fields: List<RadioField>
        ) : Field()

        /**
         * Carries both value and valueUi, plus choiceId and isSelected for the option. Unlike
         * TextField, its inputType and maxLength may be null.
         */
        data class RadioField(
            override val id: Int,
            override val hint: String?,
            override val value: String?,
            override val isRequired: Boolean,
            val valueUi: String?,
            val inputType: InputType?,
            val choiceId: Int,
            val operation: String?,
            val hasSuggestions: Boolean,
            val suggestions: List<Suggestion>?,
            val isSelected: Boolean,
            val placeholder: String,
            val focus: SingleEvent<Unit>?,
            val nextFieldId: Int? = null,
            val maxLength: Int?,
            val mask: String? = null,
            val error: String? = null
        ) : Field()

        enum class InputType {
            Number,
            Date,
            Text,
            MultilineText
        }
    }

    /**
     * Each method receives the ViewState fields it needs. renderList is the only one that takes
     * several: the list, the commit flag, the loading flag and the focus event.
     */
    interface Renderer {
        fun renderIsLoading(isLoading: Boolean)
        fun renderError(error: Error?)
        fun renderDatePicker(datePicker: DatePicker)
        fun renderUpReadToolbar(upReadToolBar: UpReadToolBar?)
        fun renderClearFocus(clearFocus: Boolean?)
        fun renderList(listState: ListState?, formSendToCommit: Boolean, isLoading: Boolean, focusedFieldId: SingleEvent<Long>?)
        fun renderErrorPaging(fieldIdError: Long?)
        fun renderHideKeyboard(hideKeyboard: SingleEvent<Unit>?)
    }

    /**
     * A displayable error. Only description is optional.
     */
    data class Error(
        val title: String,
        val description: String?,
        val isUpdate: Boolean
    )
}
