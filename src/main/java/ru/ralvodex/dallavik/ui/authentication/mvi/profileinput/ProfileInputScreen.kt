/*
 * Defines the contract for a profile input screen built on an MVI pattern, and holds no logic of
 * its own. View supplies each user action as an RxJava Observable and, as an MviView of ViewState,
 * takes the state to show. Renderer draws that state one piece at a time. ViewState carries the
 * name, birthday and gender inputs, error and loading states, and an EpoxyListState that describes
 * a paged form. A form page holds groups keyed by id, and each group holds Field values keyed by
 * id, so any lookup goes page, then group, then field.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import io.reactivex.Observable
import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.profile.Gender
import ru.ralvodex.dallavik.domain.entities.sale.Backdrop
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

interface ProfileInputScreen {

    interface View : MviView<ViewState> {
        fun updateFirstNameIntent(): Observable<String>
        fun updateSecondNameIntent(): Observable<String>
        fun updateBirthdayIntent(): Observable<LocalDate>
        fun updateGenderIntent(): Observable<Gender>
        fun saveProfileIntent(): Observable<Unit>
        fun profileInputSkipIntent(): Observable<Boolean>
        fun dismissErrorIntent(): Observable<Unit>
        /**
         * The three components of this Triple are not named, so the code that emits it and the
         * code that reads it must agree on what the Int and the two Booleans mean.
         */
        fun onFocusChanged(): Observable<Triple<Int, Boolean, Boolean>>
        /**
         * The middle Int is nullable, so consumers must handle a text change that arrives without
         * it.
         */
        fun onTextChanged(): Observable<Triple<Int, Int?, String>>
        fun onClearFocus(): Observable<Unit>
    }

    /**
     * Each method draws one slice of ViewState. renderError and renderList accept null, so a null
     * value has to be handled as a state to draw.
     */
    interface Renderer {
        fun renderTitle(title: CharSequence)
        fun renderDescription(description: CharSequence)
        fun renderPassButton(passButton: CharSequence)
        fun renderSaveButton(saveButton: CharSequence)

        fun renderError(error: Error?)
        fun renderList(listState: EpoxyListState?)
        fun renderSaveButtonState(isAllowSend: Boolean)
    }

    /**
     * onboardingState is the only property with a default, so it is the only one a constructor
     * call or copy may leave out. The values map is keyed by Int ids, like the form's groups and
     * fields.
     */
    data class ViewState(
        val firstNameParams: NameParams,
        val secondNameParams: NameParams,
        val birthday: LocalDate?,
        val birthdayIsEditable: Boolean,
        val gender: Gender?,
        val formSendToCommit: Boolean,
        val isAllowSend: Boolean,
        val listState: EpoxyListState?,
        val values: Map<Int, String>,
        val error: Error?,
        val saveState: LceStateGeneric<Unit, String>,
        val initState: LceStateGeneric<Unit, String>,
        val onboardingState: Int? = null,
        val passButton: CharSequence,
        val title: CharSequence,
        val description: CharSequence,
        val saveButton: CharSequence
    )

    /**
     * formId and version are nullable, so a list state can exist before any form is identified.
     */
    data class EpoxyListState(
        val title: String?,
        val pagingIndicator: PagingIndicator,
        val formId: Int?,
        val version: Int?,
        val type: String,
        val currentPage: Int,
        val pageSize: Int,
        val pages: List<PageState>,
        val nameHint: CharSequence,
        val surnameHint: CharSequence,
        val birthdayHint: CharSequence,
        val genderHint: CharSequence
    )

    /**
     * Both fields are nullable, so a missing name and a missing error each have to be handled
     * separately.
     */
    data class NameParams(
        val name: String?,
        val errorText: String?
    )

    data class Error(
        val title: String,
        val description: String?,
        val isUpdate: Boolean
    )

    data class PagingIndicator(
        val content: PagingIndicatorContent?,
        val isVisible: Boolean
    ) {
        companion object {
            /**
             * A shared instance with no content and visibility off.
             */
            val EMPTY = PagingIndicator(null, false)
        }
    }

    data class PagingIndicatorContent(
        val title: String,
        val currentPage: Int,
        val pageSize: Int
    )

    /**
     * The description is a Field.Text rather than a String, so it carries an id and a TextType.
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
     * Because the class is sealed, a when over Field can be exhaustive. Every subtype must supply
     * id, hint, value and isRequired.
     */
    sealed class Field {
        abstract val id: Int
        abstract val hint: String?
        abstract val value: String?
        abstract val isRequired: Boolean

        /**
         * Defaults let a caller build a Text from only id, value and type. In that case the text
         * is not required and has no hint.
         */
        data class Text(
            override val id: Int,
            override val value: String?,
            val type: TextType,
            override val hint: String? = null,
            override val isRequired: Boolean = false
        ) : Field() {
            enum class TextType {
                Title, Description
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

        data class RadioGroupField(
            override val id: Int,
            override val hint: String?,
            override val value: String?,
            override val isRequired: Boolean,
            val fields: List<RadioField>
        ) : Field()

        /**
         * maxLength is nullable but has no default, so every constructor call must pass it, even
         * if the value is null.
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
            val suggestions: List<Backdrop.Suggestion>?,
            val isSelected: Boolean,
            val placeholder: String,
            val focus: SingleEvent<Unit>?,
            val nextFieldId: Int? = null,
            val maxLength: Int?,
            val mask: String? = null,
            val error: String? = null
        ) : Field()

        /**
         * Unlike RadioField, minLength and maxLength here are non-null and must always be given.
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
            val immutable: Boolean,
            val suggestions: List<Backdrop.Suggestion>?,
            val focus: SingleEvent<Unit>?,
            val nextFieldId: Int? = null,
            val error: String? = null,
            val mask: String? = null
        ) : Field()

        /**
         * Shared by DateField, RadioField and TextField. In RadioField it is nullable.
         */
        enum class InputType {
            Number, Date, Text, MultilineText
        }
    }
}
