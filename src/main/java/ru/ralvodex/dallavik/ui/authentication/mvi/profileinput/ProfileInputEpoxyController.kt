/*
 * Turns the current page of the profile input state into Epoxy models and reports user input back
 * as Rx streams. buildModels finds the page whose number equals currentPage and walks each group's
 * fields. For each date, gender or text field it builds a spacer followed by the matching input
 * model. Every view listener pushes a pair of an integer event code and a payload into one shared
 * relay, and each public stream method selects its payload type by code through filterEvents. The
 * text and focus streams also drop consecutive duplicates.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import android.text.InputType
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.threeten.bp.LocalDate
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.profile.Gender
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.authentication.mvi.R
import ru.ralvodex.dallavik.ui.core.items.blankSpaceModelView
import ru.ralvodex.dallavik.ui.core.items.datePickerView
import ru.ralvodex.dallavik.ui.core.items.genderPickerView
import ru.ralvodex.dallavik.ui.core.items.inputCheckedView
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleLongDate
import ru.ralvodex.dallavik.ui.core.utils.sparFormat2LocalDate

class ProfileInputEpoxyController :
    TypedEpoxyController<ProfileInputScreen.EpoxyListState>() {

    /**
     * Integer codes that tag relay events; the stream methods select by these same values, so each
     * code must stay distinct.
     */
    companion object {
        private const val EVT_FIRST_NAME_CHANGED = 0
        private const val EVT_SECOND_NAME_CHANGED = 1
        private const val EVT_BIRTH_DATE_CHANGED = 2
        private const val EVT_GENDER_CHANGED = 3
        private const val EVT_FOCUS_CHANGED = 4
        private const val EVT_TEXT_CHANGED = 5
        private const val EVT_CLICK_OUTSIDE = 6
    }

    /**
     * Shared sink for all listeners; a PublishRelay delivers only events emitted after
     * subscription and never completes or errors.
     */
    private val eventRelay = PublishRelay.create<Pair<Int, Any>>()

    fun secondNameChanges(): Observable<String> =
        eventRelay.filterEvents<String>(EVT_SECOND_NAME_CHANGED)

    fun firstNameChanges(): Observable<String> =
        eventRelay.filterEvents<String>(EVT_FIRST_NAME_CHANGED)

    fun genderChanges(): Observable<Gender> =
        eventRelay.filterEvents<Gender>(EVT_GENDER_CHANGED)

    fun birthDateChanged(): Observable<LocalDate> =
        eventRelay.filterEvents<LocalDate>(EVT_BIRTH_DATE_CHANGED)

    fun onClearFocus(): Observable<Unit> =
        eventRelay.filterEvents<Unit>(EVT_CLICK_OUTSIDE)

    /**
     * Emits (field id, hasSuggestions flag, has focus). The date and gender pickers send (id,
     * false, false) after each change, so with distinctUntilChanged two such changes in a row on
     * one field pass only once.
     */
    fun onFocusChanged(): Observable<Triple<Int, Boolean, Boolean>> {
        return eventRelay.filterEvents<Triple<Int, Boolean, Boolean>>(EVT_FOCUS_CHANGED).distinctUntilChanged()
    }

    /**
     * Emits (field id, radio item id or null, text). Date changes send the formatted long date,
     * and gender changes send the chosen placeholder with its item id.
     */
    fun onTextChanged(): Observable<Triple<Int, Int?, String>> {
        return eventRelay.filterEvents<Triple<Int, Int?, String>>(EVT_TEXT_CHANGED).distinctUntilChanged()
    }

    override fun buildModels(data: ProfileInputScreen.EpoxyListState) {
        // If no page's pageNum equals currentPage, nothing is built and the list stays empty.
        val page = data.pages.firstOrNull { it.pageNum == data.currentPage }
        page?.groups?.values?.forEach { group ->
            group.fields.values.forEach {
                when (it) {
                    is ProfileInputScreen.Field.DateField -> createDateField(it)
                    is ProfileInputScreen.Field.RadioGroupField -> createRadioGroupField(it)
                    is ProfileInputScreen.Field.TextField -> createInputField(it)
                    // titles and radio entries are drawn as parts of their page and group
                    is ProfileInputScreen.Field.Text,
                    is ProfileInputScreen.Field.RadioField -> Unit
                }
            }
        }
    }

    private fun createDateField(dateField: ProfileInputScreen.Field.DateField) {
        blankSpaceModelView {
            id("birthday_picker_space")
            heightResId(R.dimen.dp12)
        }

        datePickerView {
            id("birthday_picker")
            hint(dateField.hint ?: "")
            error(dateField.error)

            // With no stored value, no initial date is set and only defaultDate applies.
            dateField.value?.let { initialDate(it.sparFormat2LocalDate()) }

            defaultDate(Profile.DEFAULT_BIRTHDAY)
            editable(true)
            cancelable(false)

            dateChangeListener {
                // The text event goes out before the focus event, so subscribers see the new value
                // before the field is reported unfocused.
                eventRelay.accept(EVT_TEXT_CHANGED to Triple(dateField.id, null, it.formatAsSimpleLongDate()))
                eventRelay.accept(EVT_FOCUS_CHANGED to Triple(dateField.id, false, false))
            }

            onClickListener {
                eventRelay.accept(EVT_CLICK_OUTSIDE to Unit) // reset focus
            }
        }
    }

    private fun createInputField(textField: ProfileInputScreen.Field.TextField) {
        blankSpaceModelView {
            id("spacing_inputField_${textField.id}")
            heightResId(R.dimen.dp12)
        }

        inputCheckedView {
            // The model id is the hash of the id's string form; for example, id 7 becomes
            // "7".hashCode(), which is 55.
            id(textField.id.toString().hashCode())
            hint(textField.hint ?: "")
            initialText(textField.value)
            // The whole text must be one or more Cyrillic or Latin letters, digits, whitespace or
            // hyphens.
            checkText("^[а-яА-ЯёЁa-zA-Z0-9\\s\\-]+$")
            error(textField.error)
            inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
            fieldEnabled(!textField.immutable)

            textInputListener {
                eventRelay.accept(EVT_TEXT_CHANGED to Triple(textField.id, null, it))
            }
            // b is the new focus state, sent together with the field's hasSuggestions flag.
            focusChangeListener { _, b ->
                eventRelay.accept(EVT_FOCUS_CHANGED to Triple(textField.id, textField.hasSuggestions, b))
            }
        }
    }

    private fun createRadioGroupField(field: ProfileInputScreen.Field.RadioGroupField) {
        blankSpaceModelView {
            id("gender_space")
            heightResId(R.dimen.dp12)
        }

        genderPickerView {
            id("gender_picker")

            hint(field.hint ?: "")

            val items = field.fields.map { it.placeholder }
            // The error starts empty, and any item with a non-empty error overrides it, so the
            // last such item wins.
            error("")
            var initialItem: String? = null

            // initialItem ends as the placeholder of the last item whose value equals the group's
            // value, or stays null if none match.
            field.fields.forEach { item ->
                if (item.value == field.value) {
                    initialItem = item.placeholder
                }
                if (!item.error.isNullOrEmpty()) {
                    error(item.error)
                }
            }

            initialGender(initialItem)
            genders(items)

            genderStringChangeListener { choose ->
                var id = 0
                field.fields.forEach { item ->
                    if (item.placeholder == choose) id = item.id
                }
                eventRelay.accept(EVT_TEXT_CHANGED to Triple(field.id, id, choose))
                eventRelay.accept(EVT_FOCUS_CHANGED to Triple(field.id, false, false))
            }
            onClickListener {
                eventRelay.accept(EVT_CLICK_OUTSIDE to Unit) // reset focus
            }
        }
    }
}
