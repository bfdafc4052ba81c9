/*
 * Builds the profile settings list from the list state and the screen texts: a personal data
 * section, the input fields of the current page, a notifications section and a delete account
 * section. Each user action in these rows is pushed into the one shared PublishRelay as a pair of
 * an event code and a payload. The public Observable methods filter that relay by code, so
 * subscribers see only their own kind of event. A PublishRelay does not replay, so anything
 * emitted before a subscriber attaches is not delivered to it.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import android.text.InputType
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.airbnb.epoxy.Typed2EpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.threeten.bp.LocalDate
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.profile.Gender
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.core.items.BlankSpaceModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.DatePickerViewModel_
import ru.ralvodex.dallavik.ui.core.items.DeleteAccountInfoModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_
import ru.ralvodex.dallavik.ui.core.items.GenderPickerViewModel_
import ru.ralvodex.dallavik.ui.core.items.InputCheckedViewModel_
import ru.ralvodex.dallavik.ui.core.items.SettingsButtonModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.SettingsToggleModelViewModel_
import ru.ralvodex.dallavik.ui.core.items.TitleModelViewModel_
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleLongDate
import ru.ralvodex.dallavik.ui.core.utils.sparFormat2LocalDate
import ru.ralvodex.dallavik.ui.profile.mvi.R
import ru.ralvodex.dallavik.ui.core.items.blankSpaceModelView
import ru.ralvodex.dallavik.ui.core.items.datePickerView
import ru.ralvodex.dallavik.ui.core.items.deleteAccountInfoModelView
import ru.ralvodex.dallavik.ui.core.items.divider1
import ru.ralvodex.dallavik.ui.core.items.genderPickerView
import ru.ralvodex.dallavik.ui.core.items.inputCheckedView
import ru.ralvodex.dallavik.ui.core.items.settingsButtonModelView
import ru.ralvodex.dallavik.ui.core.items.settingsToggleModelView
import ru.ralvodex.dallavik.ui.core.items.titleModelView

/**
 * Event codes, used as the first element of every relay pair; each code must differ from all the
 * others, including the two in the companion object, or one stream would receive another's events.
 */
private const val EVENT_FIRST_NAME_CHANGED = 1000
private const val EVENT_SECOND_NAME_CHANGED = 1001
private const val EVENT_BIRTHDATE_CHANGED = 1002
private const val EVENT_GENDER_CHANGED = 1003
private const val EVENT_EMAIL_CHANGED = 1004
private const val EVENT_VK_BIND_CLICKED = 1005
private const val EVENT_PUSH_SWITCHED = 1006
private const val EVENT_ERECEIPT_SWITCHED = 1010
private const val EVENT_INPUT_FOCUS_CHANGED = 1013
private const val EVENT_INPUT_TEXT_CHANGED = 1014
private const val EVENT_ON_OTHER_FIELD_CLEAR_FOCUS = 1015

class ProfileSettingsEpoxyController(
  private val eventRelay: PublishRelay<Pair<Int, Any>>,
  private val notificationManager: NotificationManagerCompat
) :
  Typed2EpoxyController<ProfileSettingsScreen.EpoxyListState, ProfileSettingsScreen.TextOnScreen>() {

  /**
   * Adds a spacer and a text input, and sends text events as Triple(field id, null, text) and
   * focus events as Triple(field id, hasSuggestions, hasFocus).
   */
  private fun createInputField(textField: ProfileSettingsScreen.Field.TextField) {

    blankSpaceModelView {
      // The spacer id is built from the field id, so each text field's spacer gets its own id.
      id("spacing_inputField_${textField.id}")
      heightResId(R.dimen.dp12)
    }

    inputCheckedView {
      // The model id is the hash of the field id's string form, so a field with id 5 gets
      // "5".hashCode().
      id(textField.id.toString().hashCode())
      hint(textField.hint ?: "")
      initialText(textField.value)
      checkText("^[а-яА-ЯёЁa-zA-Z0-9\\s\\-]+$")
      error(textField.error)
      // Fields marked immutable are shown but cannot be edited.
      fieldEnabled(!textField.immutable)
      inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
      textInputListener { text ->
        eventRelay.accept(EVENT_INPUT_TEXT_CHANGED to Triple(textField.id, null, text))
      }
      focusChangeListener { _, hasFocus ->
        eventRelay.accept(EVENT_INPUT_FOCUS_CHANGED to Triple(textField.id, textField.hasSuggestions, hasFocus))
      }
    }
  }

  private fun createRadioGroupField(radioGroupField: ProfileSettingsScreen.Field.RadioGroupField) {

    blankSpaceModelView {
      id("gender_space")
      heightResId(R.dimen.dp12)
    }

    genderPickerView {
      id("gender_picker")
      hint(radioGroupField.hint ?: "")
      genders(radioGroupField.fields.map { it.placeholder })
      // The error is cleared first and then set from any radio entry with a non-empty error; if
      // several entries have one, the last one wins.
      error("")
      radioGroupField.fields.forEach {
        // The picker starts on the placeholder of the entry whose value equals the group's value;
        // if no entry matches, no initial gender is set.
        if (it.value == radioGroupField.value) {
          initialGender(it.placeholder)
        }
        if (!it.error.isNullOrEmpty()) {
          error(it.error)
        }
      }
      genderStringChangeListener { res ->
        // id of the last radio field whose placeholder matches the chosen string
        val id = radioGroupField.fields.fold(0) { acc, item ->
          if (item.placeholder == res) {
            item.id
          } else {
            acc
          }
        }
        // Example: with entries 3 "M" and 4 "F", choosing "F" sends Triple(group id, 4, "F").
        eventRelay.accept(
          EVENT_INPUT_TEXT_CHANGED to Triple(
            radioGroupField.id, id, res
          )
        )
        // A pick ends editing, so a focus-lost event follows each change.
        eventRelay.accept(EVENT_INPUT_FOCUS_CHANGED to Triple(radioGroupField.id, false, false))
      }
      // Tapping the picker asks the other fields to drop their focus.
      onClickListener {
        eventRelay.accept(EVENT_ON_OTHER_FIELD_CLEAR_FOCUS to Unit)
      }
    }
  }

  private fun createDateField(dateField: ProfileSettingsScreen.Field.DateField) {

    blankSpaceModelView {
      id("birthday_picker_space")
      heightResId(R.dimen.dp12)
    }

    datePickerView {
      id("birthday_picker")
      hint(dateField.hint ?: "")
      error(dateField.error)
      // A stored value is parsed to a LocalDate; without one, the picker falls back to the
      // profile's default birthday.
      dateField.value?.let {
        initialDate(it.sparFormat2LocalDate())
      }
      defaultDate(Profile.DEFAULT_BIRTHDAY)
      editable(true)
      cancelable(false)
      dateChangeListener { date ->
        eventRelay.accept(EVENT_INPUT_TEXT_CHANGED to {
          Triple(
            dateField.id, null, date.formatAsSimpleLongDate()
          )
        }())
        eventRelay.accept(EVENT_INPUT_FOCUS_CHANGED to Triple(dateField.id, false, false))
      }
      onClickListener {
        eventRelay.accept(EVENT_ON_OTHER_FIELD_CLEAR_FOCUS to Unit)
      }
    }
  }

  /**
   * Each accessor filters the shared relay by one event code; the type argument names the payload
   * type the subscriber expects.
   */
  fun bindVkClicks(): Observable<Unit> = eventRelay.filterEvents(EVENT_VK_BIND_CLICKED)

  fun notificationsSwitcherClicks(): Observable<Boolean> = eventRelay.filterEvents(
    EVENT_PUSH_SWITCHED
  )

  fun notificationsScheduleClicks(): Observable<Unit> = eventRelay.filterEvents(EVENT_SCHEDULE_NOTIFICATIONS_CLICKED)

  fun eReceiptChanges(): Observable<Boolean> = eventRelay.filterEvents(EVENT_ERECEIPT_SWITCHED)

  fun firstNameChanges(): Observable<String> = eventRelay.filterEvents(
    EVENT_FIRST_NAME_CHANGED
  )

  fun secondNameChanges(): Observable<String> = eventRelay.filterEvents(
    EVENT_SECOND_NAME_CHANGED
  )

  fun birthDateChanged(): Observable<LocalDate> = eventRelay.filterEvents(
    EVENT_BIRTHDATE_CHANGED
  )

  fun genderChanges(): Observable<Gender> = eventRelay.filterEvents(EVENT_GENDER_CHANGED)

  fun emailChanges(): Observable<String> = eventRelay.filterEvents(EVENT_EMAIL_CHANGED)

  /**
   * distinctUntilChanged passes only the first of several equal triples in a row, for example
   * repeated focus-lost events from the pickers.
   */
  fun onFocusChanged(): Observable<Triple<Int, Boolean, Boolean>> = eventRelay.filterEvents<Triple<Int, Boolean, Boolean>>(
    EVENT_INPUT_FOCUS_CHANGED
  ).distinctUntilChanged()

  /**
   * Equal consecutive text events collapse into one, so re-sending the same text for the same
   * field is not reported twice.
   */
  fun onTextChanged(): Observable<Triple<Int, Int, String>> = eventRelay.filterEvents<Triple<Int, Int, String>>(
    EVENT_INPUT_TEXT_CHANGED
  ).distinctUntilChanged()

  fun onClearFocus(): Observable<Unit> = eventRelay.filterEvents(
    EVENT_ON_OTHER_FIELD_CLEAR_FOCUS
  )

  /**
   * Rebuilt on each data change, with rows in a fixed order: the personal data title, the page
   * fields, the notifications section, then the delete account section.
   */
  override fun buildModels(
    data: ProfileSettingsScreen.EpoxyListState,
    textOnScreen: ProfileSettingsScreen.TextOnScreen
  ) {
    blankSpaceModelView {
      id("top_space")
      heightResId(R.dimen.dp20)
    }

    titleModelView {
      id("personal_data_title")
      title(R.string.personal_data)
      paddingHorizontal(R.dimen.dp16)
    }

    blankSpaceModelView {
      id("main_title_space")
      heightResId(R.dimen.dp16)
    }

    // Only the page whose pageNum equals currentPage is drawn; if none matches, the field rows are
    // skipped but the other sections are still built.
    val currentPageData = data.pages.firstOrNull { page -> page.pageNum == data.currentPage }
    // Row order follows the iteration order of the groups and fields maps.
    currentPageData?.groups?.values?.forEach { group ->
      group.fields.entries.forEach { (_, field) ->
        when (field) {
          is ProfileSettingsScreen.Field.TextField -> createInputField(
            field
          )
          is ProfileSettingsScreen.Field.RadioGroupField -> createRadioGroupField(
            field
          )
          is ProfileSettingsScreen.Field.DateField -> createDateField(
            field
          )
          // titles and radio entries are drawn as parts of their page and group
          is ProfileSettingsScreen.Field.Text,
          is ProfileSettingsScreen.Field.RadioField -> Unit
        }
      }
    }

    blankSpaceModelView {
      id("title_space")
      heightResId(R.dimen.dp26)
    }

    titleModelView {
      id("notifications_title")
      title(R.string.profile_settings_notifications_title)
      paddingHorizontal(R.dimen.dp16)
    }

    settingsToggleModelView {
      id("biometry_toggle")
      iconRes(R.drawable.ic_pref_notification_icon)
      title(textOnScreen.pushToggleTitle)
      // The checked state is read from the system notification setting on each build, not from the
      // list state.
      checked(notificationManager.areNotificationsEnabled())
      // Every flip of the switch is sent as a Boolean payload under the push code.
      checkedChangeListener { _, isChecked -> eventRelay.accept(EVENT_PUSH_SWITCHED to isChecked) }
    }

    divider1 {
      id("notifications_divider")
    }
    settingsButtonModelView {
      id("notifications_schedule")
      title(textOnScreen.schedulePushButtonText)
      iconRes(R.drawable.ic_pref_notification_schedule_button)
      // Clicks go through a method reference that converts them into a relay event.
      clickListener(this@ProfileSettingsEpoxyController::onNotificationsScheduleClicked)
    }

    blankSpaceModelView {
      id("delete_account_space")
      heightResId(R.dimen.dp26)
    }

    titleModelView {
      id("delete_account_title")
      title(textOnScreen.deleteAccountTitle)
      paddingHorizontal(R.dimen.dp16)
    }

    deleteAccountInfoModelView {
      id("delete_account_info")
      info(textOnScreen.deleteAccountInfo)
    }

    settingsButtonModelView {
      id("delete_account")
      title(textOnScreen.deleteAccountButton)
      iconRes(R.drawable.ic_pref_delete_account_button)
      clickListener(this@ProfileSettingsEpoxyController::onDeleteAccountClicked)
    }
  }

  /**
   * The clicked view is ignored; only the event code with a Unit payload is sent.
   */
  internal fun onDeleteAccountClicked(view: View) = eventRelay.accept(ProfileSettingsEpoxyController.EVENT_DELETE_ACCOUNT_CLICKED to Unit)

  fun deleteAccountClicks(): Observable<Unit> =
    eventRelay.filterEvents(ProfileSettingsEpoxyController.EVENT_DELETE_ACCOUNT_CLICKED)

  internal fun onNotificationsScheduleClicked(view: View) {
    eventRelay.accept(ProfileSettingsEpoxyController.EVENT_SCHEDULE_NOTIFICATIONS_CLICKED to Unit)
  }

  /**
   * These two codes are private to the class, so their events leave only through
   * deleteAccountClicks and notificationsScheduleClicks.
   */
  companion object {
    private const val EVENT_SCHEDULE_NOTIFICATIONS_CLICKED = 1011
    private const val EVENT_DELETE_ACCOUNT_CLICKED = 1012
  }
}
