/*
 * Defines the contract of the profile settings screen in an MVI setup. One immutable ViewState
 * holds every value the screen shows, built from the nested value types below. View extends
 * MviView with ViewState as its type, and each of its methods returns an Observable of one kind of
 * user intent. Renderer splits drawing into methods that each take only the ViewState fields they
 * need. Because the state types are data classes, a changed state can be derived with copy() and
 * compared by value.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import io.reactivex.Observable
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.profile.Gender
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.sale.Backdrop
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

/**
 * Holds no state or behaviour of its own and only groups the nested types, so callers refer to
 * them as ProfileSettingsScreen.ViewState, ProfileSettingsScreen.Field and so on.
 */
class ProfileSettingsScreen {

    /**
     * Every property is a val, so a state is never changed in place. Nullable fields such as
     * birthday, gender, email, error and the sleep times use null for an absent value. Each dialog
     * has its own visibility Boolean, and this type does not stop several of them being true at
     * once. notificationStateChanged is a nullable Boolean, so it has three states: null, true and
     * false.
     */
    data class ViewState(
            val firstNameParams: ProfileSettingsScreen.NameParams,
            val secondNameParams: ProfileSettingsScreen.NameParams,
            val birthday: LocalDate?,
            val pickTimeDialogState: ProfileSettingsScreen.PickTimeDialogState?,
            val birthdayIsEditable: Boolean,
            val gender: Gender?,
            val formSendToCommit: Boolean,
            val listState: EpoxyListState?,
            val isListRefreshed: Boolean,
            val values: Map<Int, String>,
            val error: ProfileSettingsScreen.Error?,
            val email: String?,
            val emailError: String?,
            val snackbarError: Oneshot<String>?,
            val phone: String?,
            val eReceiptEnabled: Boolean,
            val eReceiptOptionTitle: String,
            val isSaveAvailable: Boolean,
            val state: LceStateGeneric<Unit, String>,
            val sleepStart: LocalTime?,
            val sleepEnd: LocalTime?,
            val isEReceiptOffAlertDialogVisible: Boolean,
            val isExitConfirmationDialogVisible: Boolean,
            val isNotificationScheduleDialogVisible: Boolean,
            val isNotificationsDialogVisible: Boolean,
            val isNotificationSwitchChecked: Boolean,
            val isDeleteAccountDialogVisible: Boolean,
            val isDeleteAccountConfirmDialogVisible: Boolean,
            val isDeleteAccountSucceedVisible: Boolean,
            val isDeleteAccountErrorVisible: Boolean,
            val notificationDialogTexts: ProfileSettingsScreen.NotificationDialogTexts,
            val lastProfileState: Profile?,
            val lastSleepTimeState: Pair<LocalTime, LocalTime>?,
            val notificationStateChanged: Boolean?,
            val textOnScreen: TextOnScreen
    )

    /**
     * Holds two parallel sets of title, settings and exit texts, one named for allowing pushes and
     * one for disabling them. Which set is shown is not decided here; renderNotificationsDialog
     * receives both together with the switch state.
     */
    data class NotificationDialogTexts(
            val pushAllowExit: CharSequence,
            val pushAllowSettings: CharSequence,
            val pushAllowTitle: CharSequence,
            val pushDisableExit: CharSequence,
            val pushDisableSettings: CharSequence,
            val pushDisableTitle: CharSequence
    )

    /**
     * Describes an open time picker: isStartTime tells start from end and time is the value it
     * holds; ViewState keeps it as a nullable field.
     */
    data class PickTimeDialogState(val isStartTime: Boolean, val time: LocalTime)

    /**
     * Used for both the first and the second name; name and errorText are each nullable, so either
     * can be absent independently of the other.
     */
    data class NameParams(
            val name: String?,
            val errorText: String?
    )

    /**
     * Describes a paged form: pages holds every PageState, with currentPage and pageSize kept
     * beside them. formId, version and notificationsVersion may be null, while type is always
     * present.
     */
    data class EpoxyListState(
            val title: String?,
            val pagingIndicator: PagingIndicator,
            val formId: Int?,
            val version: Int?,
            val type: String,
            val notificationsVersion: Int?,
            val currentPage: Int,
            val pageSize: Int,
            val pages: List<PageState>
    )

    /**
     * Only title is required; description and buttonText may be null.
     */
    data class Error(
            val title: String,
            val description: String?,
            val buttonText: String?
    )

    /**
     * Pairs optional indicator content with a visibility flag, so the indicator can be hidden
     * while content is still held.
     */
    data class PagingIndicator(
            val content: PagingIndicatorContent?,
            val isVisible: Boolean
    ) {
        companion object {
            /**
             * Shared value with no content and hidden; since this is a data class, any
             * PagingIndicator(null, false) compares equal to it.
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
     * groups is keyed by Int, and each GroupState also carries its own id and pageId. The page
     * description is a Field.Text rather than a plain String.
     */
    data class PageState(
            val pageNum: Int,
            val name: String,
            val description: Field.Text,
            val groups: Map<Int, GroupState>,
            val buttonTitle: String
    )

    /**
     * fields may mix any Field subtype in one map; title and description reuse Field.Text like
     * other form text.
     */
    data class GroupState(
            val id: Int,
            val number: Int,
            val pageId: Int,
            val title: Field.Text,
            val description: Field.Text,
            val fields: Map<Int, Field>
    )

    /**
     * All labels are CharSequence rather than String, so styled Android text can be passed as well
     * as plain strings. Only the three exit-confirmation texts are nullable; every other label
     * must be supplied.
     */
    data class TextOnScreen(
            val toolbarTitle: CharSequence,
            val buttonSaveText: CharSequence,
            val nameHint: CharSequence,
            val surnameHint: CharSequence,
            val birthdayHint: CharSequence,
            val genderHint: CharSequence,
            val toggleTitle: CharSequence,
            val toggleDescription: CharSequence,
            val toggleOptionTitle: CharSequence,
            val pushToggleTitle: CharSequence,
            val deleteAccountTitle: CharSequence,
            val deleteAccountInfo: CharSequence,
            val deleteAccountButton: CharSequence,
            val schedulePushButtonText: CharSequence,
            val schedulePushStart: CharSequence,
            val schedulePushEnd: CharSequence,
            val deleteAccountDialogTitle: CharSequence,
            val deleteAccountDialogDescription: CharSequence,
            val deleteAccountDialogPositiveButton: CharSequence,
            val deleteAccountDialogNegativeButton: CharSequence,
            val deleteAccountConfirmDialogTitle: CharSequence,
            val deleteAccountConfirmDialogDescription: CharSequence,
            val deleteAccountConfirmDialogPositiveButton: CharSequence,
            val deleteAccountConfirmDialogNegativeButton: CharSequence,
            val deleteAccountSucceedTitle: CharSequence,
            val deleteAccountSucceedDescription: CharSequence,
            val deleteAccountSucceedButton: CharSequence,
            val deleteAccountErrorTitle: CharSequence,
            val deleteAccountErrorDescription: CharSequence,
            val deleteAccountErrorButton: CharSequence,
            val exitConfirmationDescription: CharSequence?,
            val exitConfirmationPositive: CharSequence?,
            val exitConfirmationNegative: CharSequence?
    )

    /**
     * Sealed, so the subtypes declared here are the only ones, and a when over Field can be
     * exhaustive. Every subtype exposes id, value, hint and isRequired.
     */
    sealed class Field {

        abstract val id: Int
        // The value is a nullable String for every kind of field, dates included.
        abstract val value: String?
        abstract val hint: String?
        abstract val isRequired: Boolean

        // Static text rather than an input; hint defaults to null, isRequired defaults to false,
        // and type marks it as a title or a description.
        data class Text(
                override val id: Int,
                override val value: String?,
                val type: Text.TextType,
                override val hint: String? = null,
                override val isRequired: Boolean = false
        ) : Field() {

            enum class TextType {
                Title,
                Description
            }
        }

        // minLength and maxLength are non-null here, unlike RadioField where maxLength may be
        // null. nextFieldId, error and mask default to null. focus is a SingleEvent and is
        // nullable.
        data class TextField(
                override val id: Int,
                override val hint: String?,
                override val value: String?,
                override val isRequired: Boolean,
                val inputType: InputType,
                val minLength: Int,
                val maxLength: Int,
                val hasSuggestions: Boolean,
                val suggestions: List<Backdrop.Suggestion>?,
                val focus: SingleEvent<Unit>?,
                val nextFieldId: Int? = null,
                val error: String? = null,
                val mask: String? = null,
                val immutable: Boolean
        ) : Field()

        // Holds its value as a String, like the other fields, not as a LocalDate; error defaults
        // to null.
        data class DateField(
                override val id: Int,
                override val hint: String?,
                override val value: String?,
                override val isRequired: Boolean,
                val inputType: InputType,
                val error: String? = null
        ) : Field()

        // Carries its own value and requirement flag in addition to the options listed in fields.
        data class RadioGroupField(
                override val id: Int,
                override val hint: String?,
                override val value: String?,
                override val isRequired: Boolean,
                val fields: List<RadioField>
        ) : Field()

        // Each option keeps its own isSelected flag, and its inputType and maxLength may be null.
        // placeholder is always required. nextFieldId, mask and error default to null.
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

        enum class InputType {
            Number,
            Date,
            Text,
            MultilineText
        }
    }

    /**
     * Input side of the screen: each method returns an Observable that the MVI layer can subscribe
     * to. Several streams emit Unit and carry only the fact that the event happened. Others carry
     * values typed to match ViewState fields, such as String names, LocalDate, Gender and
     * LocalTime.
     */
    interface View : MviView<ViewState> {

        /**
         * The Triple's components are unnamed, so their order is the only contract between emitter
         * and consumer; the same holds for onTextChanged.
         */
        fun onFocusChanged(): Observable<Triple<Int, Boolean, Boolean>>

        fun onTextChanged(): Observable<Triple<Int, Int, String>>

        fun dismissErrorIntent(): Observable<Unit>

        fun onClearFocus(): Observable<Unit>

        fun updateFirstNameIntent(): Observable<String>

        fun updateSecondNameIntent(): Observable<String>

        fun updateBirthdayIntent(): Observable<LocalDate>

        /**
         * Uses the fully qualified name of the Gender already imported above; both refer to the
         * same type.
         */
        fun updateGenderIntent(): Observable<ru.ralvodex.dallavik.domain.entities.profile.Gender>

        fun updateEmailIntent(): Observable<String>

        fun bindVkIntent(): Observable<Unit>

        fun saveProfileIntent(): Observable<Unit>

        fun toolbarBackPressedIntent(): Observable<Unit>

        fun refreshListState(): Observable<Unit>

        fun onRetryClicked(): Observable<Unit>

        fun snackbarErrorShown(): Observable<Unit>

        fun onEReceiptToggle(): Observable<Boolean>

        fun onEReceiptOffAlertDialogDismissed(): Observable<Unit>

        fun onEReceiptOffAlertPositiveButton(): Observable<Unit>

        fun onEReceiptOffAlertNegativeButton(): Observable<Unit>

        /**
         * Opening step of account deletion; ViewState keeps separate visibility flags for the
         * delete dialog, the confirm dialog, and the success and error results.
         */
        fun onDeleteAccountClicked(): Observable<Unit>

        fun onConfirmDeleteAccount(): Observable<Unit>

        fun onDeleteAccountDialogDismissed(): Observable<Unit>


        fun onConfirmDeleteAccountClicked(): Observable<Unit>
        fun onConfirmDeleteAccountDialogDismissed(): Observable<Unit>


        fun onDeleteAccountSucceedDialogDismissed(): Observable<Unit>

        fun onDeleteAccountErrorDialogDismissed(): Observable<Unit>


        fun onExitConfirmationAlertDialogDismissed(): Observable<Unit>
        fun onExitConfirmationAlertPositiveButton(): Observable<Unit>
        fun onExitConfirmationAlertNegativeButton(): Observable<Unit>

        /**
         * Matches isNotificationScheduleDialogVisible in ViewState.
         */
        fun onNotificationScheduleClicked(): Observable<Unit>
        fun onNotificationScheduleDialogDismissed(): Observable<Unit>


        /**
         * Opening emits a Boolean, while closing and opening settings emit only Unit.
         */
        fun openNotificationsDialog(): Observable<Boolean>
        fun closeNotificationsDialog(): Observable<Unit>
        fun openNotificationsSettings(): Observable<Unit>


        /**
         * Emit LocalTime values of the same type as sleepStart and sleepEnd in ViewState.
         */
        fun updateSleepStartTimeChangeIntent(): Observable<LocalTime>
        fun updateSleepEndTimeChangeIntent(): Observable<LocalTime>

        fun onTimePickerDismissed(): Observable<Unit>
        /**
         * Emits a Boolean, the same type as PickTimeDialogState.isStartTime.
         */
        fun onPickTimeClicked(): Observable<Boolean>


    }

    /**
     * Output side: each method draws one region from plain arguments, so an implementation never
     * needs the whole ViewState at once.
     */
    interface Renderer {
        /**
         * listState may be null, matching the nullable field in ViewState.
         */
        fun renderListState(listState: EpoxyListState?, textOnScreen: TextOnScreen,  isListRefreshed: Boolean)
        fun renderSaveButtonState(isSaveAvailable: Boolean)
        fun renderError(error: Error?)

        fun renderToolbar(textOnScreen: TextOnScreen)
        fun renderButtonSave(textOnScreen: TextOnScreen)

        /**
         * Takes the picker state, the snackbar error, the exit-confirmation and schedule-dialog
         * flags, save availability and both sleep times in one call.
         */
        fun renderList(pickTimeDialogState: PickTimeDialogState?, snackbarError: Oneshot<String>?, isExitConfirmationDialogVisible: Boolean, isSaveAvailable: Boolean, isNotificationScheduleDialogVisible: Boolean, sleepStart: LocalTime?, sleepEnd: LocalTime?, textOnScreen: TextOnScreen)
        fun renderNotificationsDialog(isNotificationsDialogVisible: Boolean, isNotificationSwitchChecked: Boolean, notificationDialogTexts: NotificationDialogTexts)
        fun renderDeleteAccountDialog(isDeleteAccountDialogVisible: Boolean, textOnScreen: TextOnScreen)
        fun renderDeleteAccountConfirmDialog(isDeleteAccountConfirmDialogVisible: Boolean, textOnScreen: TextOnScreen)


        fun renderDeleteAccountError(isDeleteAccountErrorVisible: Boolean, textOnScreen: TextOnScreen)
        fun renderDeleteAccountSucceed(isDeleteAccountSucceedVisible: Boolean, textOnScreen: TextOnScreen)


    }
}
