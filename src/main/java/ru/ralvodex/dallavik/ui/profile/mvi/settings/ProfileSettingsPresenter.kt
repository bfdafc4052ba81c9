/*
 * Drives the profile settings screen as a reducer: view intents and model streams become
 * ScreenAction values, and each action reaches a process method that returns the next ViewState
 * plus an optional command for side work such as model calls or navigation. The profile comes from
 * model.profileState, and the dynamic form comes from model.form. Typed form values collect in
 * ViewState.values, keyed by field id. On blur the values are sent as a draft, and the answer
 * comes back through model.formDraft as UpdateListState, which sets or clears field errors. Saving
 * calls updateProfileAndTime, then commits the form, then pops when the draft answer is Ok.
 * lastProfileState and lastSleepTimeState hold the loaded values that a back press compares
 * against to decide whether to ask before leaving. The private helpers at the end turn form
 * entities into screen fields and format masked text.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.correctEmail
import ru.ralvodex.base.core.util.correctName
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.Command
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.commandOn
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.data.storage.persistence.DeleteAccountPersistence
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.profile.Gender
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.wallet.forms.DeleteAccountStatus
import ru.ralvodex.dallavik.domain.entities.wallet.forms.EditText
import ru.ralvodex.dallavik.domain.entities.wallet.forms.RadioGroup
import ru.ralvodex.dallavik.domain.entities.wallet.forms.StatusDraft
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.ExitWayParamValues
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi
import ru.ralvodex.dallavik.ui.profile.mvi.R
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen.EpoxyListState
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen.Field
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen.GroupState
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen.NameParams
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen.PageState
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen.PagingIndicator
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen.PickTimeDialogState
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen.View
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsScreen.ViewState
import ru.ralvodex.dallavik.ui.routing.SparRoute
import timber.log.Timber
import javax.inject.Inject
import com.redmadrobot.inputmask.helper.Mask
import ru.ralvodex.dallavik.domain.entities.toLocalDate
import ru.ralvodex.dallavik.domain.entities.wallet.forms.EditTextInputType
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormGroup
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormPage
import ru.ralvodex.dallavik.domain.entities.wallet.forms.VisibilityCheck
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleLongDate
import ru.ralvodex.dallavik.ui.core.utils.getFormattedString
import ru.ralvodex.dallavik.ui.core.utils.sparFormat2LocalDate

/**
 * Presenter that also serves as the ActionReceiver for its own ActionsReducer. Most process
 * methods only build state and leave side work to the returned command. A few act at once while
 * reducing: the back-press and save handlers send analytics, the delete status handler writes the
 * deleted-account flag, and the deeplink handler clears the model's deeplink.
 */
class ProfileSettingsPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: Router<Route, RouteContext>,
    private val model: ProfileModel,
    private val profileUpdateModel: ProfileUpdateModel,
    private val deeplinksModel: DeeplinksModel,
    private val deleteAccountPersistence: DeleteAccountPersistence,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val settingsOpener: SettingsOpener,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Set in createIntents, so createIntents must run before any intent emits and before
     * processUpdateLceState calls sendIfData. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var amplitude: ProfileSettingsAmplitude

    /**
     * reduceViewState hands every action to this reducer. The reducer is built with this presenter
     * as its receiver, and the process methods below handle the actions.
     */
    private val actionsReducer: ActionsReducer =
        ActionsReducer.Builder().receiver(this).build()

    // Emits to refresh the form list once the form stream is subscribed
    private val relay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Each list entry turns one view intent or one model stream into one kind of ScreenAction.
     * Analytics for the delete-account taps, birthday and gender runs in doOnNext as the intent
     * passes, before the action is reduced. The e-receipt toggle uses withLatestFrom, so toggles
     * made before profileState first emits Content are dropped.
     */
    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Created here rather than at construction so that it exists before any of the doOnNext
        // callbacks in the list below can fire.
        amplitude = ProfileSettingsAmplitude(analyticsService)
        return listOf(
            intent { it.refreshListState() }
                .map { InitDataRequest },
            intent { it.openNotificationsSettings() }
                .map {
                    OpenNotificationsSettings
                },
            intent { it.onDeleteAccountClicked() }
                .map { DeleteAccountClicked }
                .doOnNext { amplitude.sendDeleteAccountClick() },
            intent { it.onConfirmDeleteAccountClicked() }
                .map { ConfirmDeleteAccountClicked }
                .doOnNext { amplitude.sendConfirmDeleteAccountClick() },
            intent { it.closeNotificationsDialog() }
                .map { CloseNotificationsDialog },
            intent { it.onConfirmDeleteAccount() }
                .map { ConfirmDeleteAccount }
                .doOnNext { amplitude.sendAcceptDeleteAccountClick() }, // send event to amplitude
            intent { it.onTextChanged() }
                .map {
                    TextChanged(it.first, it.second, it.third)
                },
            intent { it.openNotificationsDialog() }
                .map {
                    // The emitted switch value is inverted before it is stored as
                    // isNotificationSwitchChecked. When the view reports false, the dialog opens
                    // with true.
                    OpenNotificationsDialog(!it)
                },
            intent { it.onConfirmDeleteAccountDialogDismissed() }
                .map {
                    ConfirmDeleteAccountDialogDismissed
                },
            intent { it.onDeleteAccountErrorDialogDismissed() }
                .map {
                    DeleteAccountErrorDialogDismissed
                },
            intent { it.onEReceiptToggle() }
                .withLatestFrom(
                    model.profileState.filter { it.isContent },
                    BiFunction { isEnabled: Boolean, profileState: LceStateGeneric<Profile, Throwable> ->
                        EReceiptToggleChanged(isEnabled, profileState.content)
                    }
                ),
            intent { it.updateFirstNameIntent() }
                .distinctUntilChanged()
                .map {
                    // distinctUntilChanged drops a name equal to the one just emitted. Repeated
                    // identical text therefore never reaches processUpdateFirstName, and no extra
                    // ResetSaveAvailable is issued. The second-name intent below works the same
                    // way.
                    UpdateFirstName(it)
                },
            intent { it.updateSecondNameIntent() }
                .distinctUntilChanged()
                .map {
                    UpdateSecondName(it)
                },
            intent { it.onDeleteAccountSucceedDialogDismissed() }
                .map {
                    DeleteAccountSucceedDialogDismissed
                },
            relay.map { RefreshListState },
            model.form
                .map { it.toLceStateUi(resourceReader) }
                .map {
                    // The form LCE is converted with resourceReader and reduced by
                    // processUpdateForm. Loading and error states there reset listState to null.
                    UpdateForm(
                        it
                    )
                }
                .withBootstrap {
                    // Runs as the bootstrap of the form stream. The relay emission becomes
                    // RefreshListState, which flips isListRefreshed.
                    relay.accept(Unit)
                },
            model.deleteAccountStatus
                .map { it.toLceStateUi(resourceReader) }
                .map { DeleteAccountStatusReceived(it) },
            model.formDraft
                .map { it.toLceStateUi(resourceReader) }
                .map { UpdateListState(it) },
            intent { it.onClearFocus() }.map { ClearFocus },
            intent { it.onDeleteAccountDialogDismissed() }
                .map { DeleteAccountDialogDismissed },
            intent { it.onEReceiptOffAlertDialogDismissed() }
                .map { EReceiptAlertDialogDismissed },
            intent { it.onEReceiptOffAlertNegativeButton() }
                .map { EReceiptAlertDialogNegativeButton },
            intent { it.onEReceiptOffAlertPositiveButton() }
                .map { EReceiptAlertDialogPositiveButton },
            intent { it.onExitConfirmationAlertDialogDismissed() }
                .map { ExitConfirmationAlertDialogDismissed },
            intent { it.onExitConfirmationAlertNegativeButton() }
                .map { ExitConfirmationAlertDialogNegativeButton },
            intent { it.onExitConfirmationAlertPositiveButton() }
                .map { ExitConfirmationAlertDialogPositiveButton },
            intent { it.onFocusChanged() }.map {
                // Focus events carry the field id and the focus flag. Losing focus triggers a
                // draft send in processFocusChanged.
                FocusChanged(
                    it.first,
                    it.second,
                    it.third
                )
            },
            intent { it.onNotificationScheduleClicked() }
                .map { NotificationScheduleClicked },
            intent { it.onNotificationScheduleDialogDismissed() }
                .map { NotificationScheduleDialogDismissed },
            intent { it.onPickTimeClicked() }.map { PickTimeClicked(it) },
            intent { it.onRetryClicked() }
                .map { RetryClicked },
            intent { it.snackbarErrorShown() }.map { SnackbarErrorShown },
            intent { it.onTimePickerDismissed() }.map { TimePickerDismissed },
            intent { it.toolbarBackPressedIntent() }
                .map { ToolbarBackButtonPressed },
            intent { it.saveProfileIntent() }
                .map { SaveProfile },
            intent { it.updateBirthdayIntent() }.map {
                // The birthday change is recorded in amplitude as the intent passes. It is only
                // reported later, when a profile save returns content.
                UpdateBirthday(it)
            }.doOnNext { amplitude.updateBirthday() },
            intent { it.updateEmailIntent() }.map {
                UpdateEmail(it)
            },
            intent { it.updateGenderIntent() }.map {
                UpdateGender(it)
            }.doOnNext { amplitude.updateSex() },
            intent { it.updateSleepStartTimeChangeIntent() }.map { UpdateSleepStartTime(it) },
            profileUpdateModel.updateProfileState().map { UpdateLceState(it) },
            model.profileState
                .map { UpdateProfile(it) }
                .withBootstrap {
                    // The bootstrap asks the model to reload the profile. The result comes back
                    // through profileState as UpdateProfile, which fills the name, email,
                    // birthday, gender and e-receipt fields and sets the lastProfileState
                    // baseline.
                    model.refreshProfile()
                },
            deeplinksModel.lastDeeplink()
                .toObservable()
                .map { DeeplinksEvent(it) },
            intent { it.updateSleepEndTimeChangeIntent() }.map { UpdateSleepEndTime(it) },
            // the notification sleep time currently saved
            profileUpdateModel.notificationTime
                .map { GotSleepTime(it) }
                .withBootstrap { profileUpdateModel.fetchNotificationTime() }
        )
    }

    /**
     * Single entry point for reduction. Every action is delegated, so a new action type needs its
     * process method on the ActionReceiver side, not a branch here.
     */
    override fun reduceViewState(
        previousState: ViewState,
        action: ScreenAction
    ): Pair<ViewState, Command<ScreenAction>?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processSnackbarErrorShown(
        previousState: ViewState,
        action: SnackbarErrorShown
    ): Pair<ViewState, Command<ScreenAction>?> {
        // snackbarError is a Oneshot. Clearing it once the view reports it shown keeps a later
        // re-render from showing the same message again.
        return Pair(previousState.copy(snackbarError = null), null)
    }

    override fun processToolbarBackButtonPressed(
        previousState: ViewState,
        action: ToolbarBackButtonPressed
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Analytics for leaving by the toolbar. Each flag is the string "true" or "false", taken
        // from the edited state rather than the saved profile. A first name of only spaces counts
        // as not added, because isNullOrBlank is true for it.
        analyticsService.sendEvent(
            Event.EVENT_SETTINGS_SCREEN_EXIT,
            mapOf(
                "exit_way" to ExitWayParamValues.ELSE.paramName,
                "name_added" to previousState.firstNameParams.name.isNullOrBlank().not()
                    .toString(),
                "surname_added" to previousState.secondNameParams.name.isNullOrBlank().not()
                    .toString(),
                "birth_date_added" to previousState.birthday.isNull().not()
                    .toString(),
                "gender_added" to previousState.gender.isNull().not()
                    .toString(),
            )
        )

        // A back press asks for confirmation only when the edits differ from the loaded baselines:
        // the profile fields against lastProfileState, the sleep times against lastSleepTimeState,
        // and the notificationStateChanged flag.
        val lastProfileState = previousState.lastProfileState
        val hasProfileStateChanged: Boolean =
            if (lastProfileState != null) {
                lastProfileState.firstName != previousState.firstNameParams.name ||
                        lastProfileState.secondName != previousState.secondNameParams.name ||
                        lastProfileState.gender != previousState.gender ||
                        lastProfileState.email != previousState.email ||
                        lastProfileState.birthday != previousState.birthday ||
                        // an unknown e-receipt choice was shown as off (see processUpdateProfile)
                        (lastProfileState.allowEReceipt ?: false) != previousState.eReceiptEnabled ||
                        previousState.lastSleepTimeState?.first != previousState.sleepStart ||
                        previousState.lastSleepTimeState?.second != previousState.sleepEnd ||
                        previousState.notificationStateChanged == true
            } else {
                // With no profile loaded yet there is nothing to compare, so the screen is popped
                // without a dialog.
                false
            }

        // The exit dialog replaces any open e-receipt alert, so the two dialogs are never shown
        // together from this path.
        return if (hasProfileStateChanged) {
            Pair(
                previousState.copy(
                    isEReceiptOffAlertDialogVisible = false,
                    isExitConfirmationDialogVisible = true
                ),
                null
            )
        } else {
            // No change is detected, so the screen pops directly and the state is returned
            // unchanged.
            Pair(
                previousState,
                command(router.pop())
            )
        }
    }

    override fun processRetryClicked(
        previousState: ViewState,
        action: RetryClicked
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Retry replaces this screen with a fresh ProfileSettings route instead of reloading in
        // place, so all ViewState is rebuilt from createInitialState.
        return Pair(
            previousState,
            command(router.pushReplacement(SparRoute.ProfileSettings(false)))
        )
    }

    override fun processTextChanged(
        previousState: ViewState,
        action: TextChanged
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Collects the raw, unmasked values produced by this edit. They are merged into
        // ViewState.values below, overwriting older entries with the same field id.
        val map = mutableMapOf<Int, String>()

        // Only the current page is rewritten (see mapCurrentPage). If listState is null it stays
        // null, yet the merged values and isSaveAvailable = true are still applied.
        return Pair(
            previousState
                .copy(
                    listState = previousState.listState?.mapCurrentPage { page ->
                        page.copy(
                            groups = page.groups.mapValues { group ->
                                group.value.copy(
                                    fields = group.value.fields.mapValues { entry ->
                                        when (val field = entry.value) {
                                            is Field.RadioGroupField ->
                                                field.copy(
                                                    fields = field.fields.map { radio ->
                                                        when (radio.id == action.fieldIdInRadioGroup) {
                                                            // A radio entry is matched by fieldIdInRadioGroup,
                                                            // not by fieldId. It keeps the typed text as value
                                                            // and the masked text as valueUi, so the two can
                                                            // differ when the radio has a mask.
                                                            true -> {
                                                                map[action.fieldId] = radio.value ?: ""
                                                                radio.copy(
                                                                    value = action.text,
                                                                    valueUi = withMask(action.text, radio.mask)
                                                                )
                                                            }
                                                            false -> radio
                                                        }
                                                    }
                                                )
                                            is Field.TextField ->
                                                when (field.id == action.fieldId) {
                                                    // The values map gets the raw text while the field
                                                    // shows the masked text. This keeps the draft and
                                                    // commit calls working with unmasked input.
                                                    true -> {
                                                        map[field.id] = action.text
                                                        field.copy(
                                                            value = withMask(action.text, field.mask)
                                                        )
                                                    }
                                                    false -> field
                                                }
                                            is Field.DateField -> {
                                                when (field.id == action.fieldId) {
                                                    // A date is stored in values only when the text
                                                    // parses. LocalDate.toString gives the ISO form, so
                                                    // a typed date goes into values as yyyy-MM-dd. Text
                                                    // that does not parse updates the display only and
                                                    // leaves the previous value under that id.
                                                    true -> {
                                                        action.text.sparFormat2LocalDate()?.let {
                                                            map[field.id] = it.toString()
                                                        }
                                                        field.copy(
                                                            value = action.text
                                                        )
                                                    }
                                                    false -> {
                                                        field
                                                    }
                                                }
                                            }
                                            else -> field
                                        }
                                    }
                                )
                            }
                        )
                    },
                    values = previousState.values + map,
                    isSaveAvailable = true
                ),
            null
        )
    }

    override fun processUpdateForm(
        previousState: ViewState,
        action: UpdateForm
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Rebuilt from scratch on every content emission, so values typed earlier that the new
        // form no longer carries are dropped.
        val values = mutableMapOf<Int, String>()
        return when {
            action.state.isContent -> {
                val content = action.state.asContent()
                val pages = content.pages
                // First pass: every field across all pages with a non-null value puts it under its
                // field id. For radio groups this is the group's own value, which the selection
                // pass further down can overwrite.
                pages.values.forEach { page ->
                    page.groups.forEach { group ->
                        group.value.fields.forEach { item ->
                            item.value.value?.let { value ->
                                values[item.key] = value
                            }
                        }
                    }
                }
                val formId = content.id
                val version = content.version
                val notificationSettings = content.notificationSettings
                // Builds the screen model from the form content: title, form id, version, type (an
                // empty string when absent), notification settings version, page count, and one
                // PageState per page. The trailing "Отправить" is a fixed fallback label used when
                // a page has no submitButtonText.
                val listState = EpoxyListState(
                    content.title,
                    PagingIndicator.EMPTY,
                    formId,
                    version,
                    content.type ?: "",
                    notificationSettings?.version,
                    1,
                    content.pageCount,
                    pages.map { page ->
                        PageState(
                            page.value.number,
                            page.value.name ?: "",
                            page.value.getPageDescription(),
                            page.value.groups.mapValues { entry ->
                                GroupState(
                                    entry.value.id,
                                    entry.value.number,
                                    entry.value.pageId,
                                    entry.value.getGroupTitle(),
                                    entry.value.getGroupDescription(),
                                    entry.value.fields.mapValues {
                                        // Only EditText and RadioGroup fields are mapped. EditText
                                        // becomes a TextField or a DateField by its input type
                                        // (see getTextField). RadioGroup becomes a
                                        // RadioGroupField.
                                        when (it.value) {
                                            is EditText ->
                                                (it.value as EditText).getTextField()
                                            is RadioGroup -> {
                                                // The selected choices of the group are written over
                                                // the first-pass values. The group id then holds the
                                                // choice or visibility-check value, and a visible
                                                // dependent field adds its own text under its own
                                                // id.
                                                values.putAll(
                                                    (it.value as RadioGroup).getSelectedOperation(
                                                        content.visibilityChecks,
                                                        it.value.id
                                                    )
                                                )
                                                (it.value as RadioGroup).getRadioGroup(
                                                    content.visibilityChecks
                                                )
                                            }
                                        }
                                    }
                                )
                            },
                            page.value.submitButtonText ?: "Отправить"
                        )
                    }
                )
                // The paging indicator is computed from the finished list, because it needs the
                // built pages and the page count. Building it inside the constructor call would
                // not have them yet.
                var newState = previousState.copy(
                    listState = listState.copy(pagingIndicator = listState.getCurrentPagingIndicator()),
                    values = values
                )

                // Sleep times from the form settings are parsed with LocalTime.parse, which
                // expects ISO text such as 22:00 or 22:00:30. Null or empty strings leave the
                // current value. GotSleepTime also writes these fields, so whichever arrives later
                // wins.
                content.notificationSettings?.fromTime?.let { fromTime ->
                    if (fromTime.isNotEmpty()) {
                        newState = newState.copy(sleepStart = LocalTime.parse(fromTime))
                    }
                }
                content.notificationSettings?.toTime?.let { toTime ->
                    if (toTime.isNotEmpty()) {
                        newState = newState.copy(sleepEnd = LocalTime.parse(toTime))
                    }
                }
                return Pair(
                    newState,
                    null
                )
            }
            // While loading, the list and error are cleared, so the view shows neither old fields
            // nor an old error.
            action.state.isLoading -> {
                Pair(
                    previousState.copy(
                        listState = null,
                        error = null
                    ),
                    null
                )
            }
            // The error payload is cast to String and shown as the message body, with a fixed
            // title and a refresh button label.
            action.state.isError -> {
                Pair(
                    previousState.copy(
                        listState = null,
                        error = ProfileSettingsScreen.Error(
                            resourceReader.getString(R.string.error_occurred),
                            action.state.error as String,
                            resourceReader.getString(R.string.refresh)
                        )
                    ),
                    null
                )
            }
            else -> Pair(
                previousState,
                null
            )
        }
    }

    override fun processFocusChanged(
        previousState: ViewState,
        action: FocusChanged
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Gaining focus clears the error on the matching field so the user can retype without a
        // stale message. For a radio group the errors on all its radios are cleared.
        if (action.isFocused) {
            return Pair(
                previousState
                    .copy(
                        listState = previousState.listState?.mapCurrentPage { page ->
                            page.copy(
                                groups = page.groups.mapValues { group ->
                                    group.value.copy(
                                        fields = group.value.fields.mapValues { entry ->
                                            val field = entry.value
                                            // Fields are matched by id on the current page only.
                                            // Non-matching fields keep their state.
                                            if (field.id == action.fieldId) {
                                                when (field) {
                                                    is Field.DateField ->
                                                        field.copy(
                                                            error = null
                                                        )
                                                    is Field.RadioGroupField ->
                                                        field.copy(
                                                            fields = field.fields.map {
                                                                it.copy(
                                                                    error = null
                                                                )
                                                            }
                                                        )
                                                    is Field.TextField ->
                                                        field.copy(
                                                            error = null
                                                        )
                                                    else -> field
                                                }
                                            } else {
                                                field
                                            }
                                        }
                                    )
                                }
                            )
                        }
                    ),
                null
            )
        }
        // Losing focus sends a draft built from the values as they were when this action was
        // reduced. Later edits are not included in this send.
        val values = previousState.values
        // The draft send happens inside the command, not during reduction, and yields no follow-up
        // action. Its answer arrives through model.formDraft as UpdateListState.
        val command: () -> ScreenAction? = {
            previousState.listState?.let {
                // Nothing is sent when no form is loaded, because version and type come from
                // listState.
                model.sendDraftForm(values, it.version, it.type)
            }
            null
        }
        // formSendToCommit is reset so that the Ok answer to this draft only updates errors and
        // does not pop the screen the way a save does.
        return Pair(
            previousState
                .copy(
                    formSendToCommit = false,
                    listState = previousState.listState?.mapCurrentPage { page ->
                        page.copy(
                            groups = page.groups.mapValues { group ->
                                group.value.copy(
                                    fields = group.value.fields.mapValues { entry ->
                                        val field = entry.value
                                        // Only a TextField's error is cleared on blur; other
                                        // field types keep theirs.
                                        if (field.id == action.fieldId && field is Field.TextField) {
                                            field.copy(
                                                error = null
                                            )
                                        } else {
                                            field
                                        }
                                    }
                                )
                            }
                        )
                    }
                ),
            command
        )
    }

    override fun processInitDataRequest(
        previousState: ViewState,
        action: InitDataRequest
    ): Pair<ViewState, Command<ScreenAction>?> {

        // Requests the form with the fixed key "settings". The answer arrives through model.form
        // as UpdateForm.
        return Pair(
            previousState,
            command {
                // the settings page of the user's profile form
                model.getForm("settings")
            }
        )
    }

    override fun processUpdateFirstName(
        previousState: ViewState,
        action: UpdateFirstName
    ): Pair<ViewState, Command<ScreenAction>?> {
        val firstNameError: String? = null

        // The name is trimmed and its first character title-cased, so "  anna " is stored as
        // "Anna". Any earlier error text is cleared. An empty string stays empty.
        return Pair(
            previousState.copy(
                firstNameParams = previousState.firstNameParams.copy(
                    name = action.firstName
                        .trim()
                        .replaceFirstChar { char -> char.titlecase() },
                    errorText = firstNameError
                )
            ),
            actionCommand(ResetSaveAvailable)
        )
    }

    override fun processUpdateSecondName(
        previousState: ViewState,
        action: UpdateSecondName
    ): Pair<ViewState, Command<ScreenAction>?> {
        val secondNameError: String? = null

        return Pair(
            previousState.copy(
                secondNameParams = previousState.secondNameParams.copy(
                    name = action.secondName
                        .trim()
                        .replaceFirstChar { char -> char.titlecase() },
                    errorText = secondNameError
                )
            ),
            actionCommand(ResetSaveAvailable)
        )
    }

    override fun processUpdateEmail(
        previousState: ViewState,
        action: UpdateEmail
    ): Pair<ViewState, Command<ScreenAction>?> {
        // A new email clears the email error. The format is checked only when the exit dialog's
        // positive button is pressed.
        return Pair(
            previousState.copy(
                email = action.email,
                emailError = null
            ),
            actionCommand(ResetSaveAvailable)
        )
    }

    /**
     * Saving logs the SAVE exit event and disables the save button. It sends the profile fields and
     * the sleep times read from the state at reduce time; form values are not part of this call,
     * they are committed in processUpdateLceState when the update returns content.
     */
    override fun processSaveProfile(
        previousState: ViewState,
        action: SaveProfile
    ): Pair<ViewState, Command<ScreenAction>?> {
        analyticsService.sendEvent(
            Event.EVENT_SETTINGS_SCREEN_EXIT,
            mapOf(
                "exit_way" to ExitWayParamValues.SAVE.paramName,
                "name_added" to previousState.firstNameParams.name.isNullOrBlank().not()
                    .toString(),
                "surname_added" to previousState.secondNameParams.name.isNullOrBlank().not()
                    .toString(),
                "birth_date_added" to previousState.birthday.isNull().not()
                    .toString(),
                "gender_added" to previousState.gender.isNull().not()
                    .toString(),
            )
        )

        // formSendToCommit marks this as a save, so that the Ok draft answer following the commit
        // pops to AuthorizedTabs. isSaveAvailable = false keeps the button from sending twice.
        return Pair(
            previousState.copy(
                formSendToCommit = true,
                isSaveAvailable = false
            ),
            command {
                // Starts from the last loaded profile so that fields this screen does not edit are
                // sent back as they were loaded. Only the listed fields are replaced. Sleep times
                // that are null are sent as midnight.
                val profile = (previousState.lastProfileState ?: Profile()).copy(
                    firstName = previousState.firstNameParams.name,
                    secondName = previousState.secondNameParams.name,
                    birthday = previousState.birthday,
                    gender = previousState.gender,
                    email = previousState.email,
                    allowEReceipt = previousState.eReceiptEnabled
                )
                // the notification sleep time is saved together with the profile
                profileUpdateModel.updateProfileAndTime(
                    profile,
                    (previousState.sleepStart ?: LocalTime.MIDNIGHT) to (previousState.sleepEnd ?: LocalTime.MIDNIGHT)
                )
            }
        )
    }

    override fun processUpdateGender(
        previousState: ViewState,
        action: UpdateGender
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(
                gender = action.gender
            ),
            actionCommand(ResetSaveAvailable)
        )
    }

    override fun processUpdateBirthday(
        previousState: ViewState,
        action: UpdateBirthday
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(
                birthday = action.birthday
            ),
            actionCommand(ResetSaveAvailable)
        )
    }

    override fun processUpdateProfile(
        previousState: ViewState,
        action: UpdateProfile
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Non-content states (loading or error) reset every field to null or false, while keeping
        // lastProfileState as the previous baseline.
        var firstName: String? = null
        var secondName: String? = null
        var birthday: LocalDate? = null
        var gender: Gender? = null
        var email: String? = null
        var phone: String? = null
        var eReceipt = false
        if (action.profile.isContent) {
            action.profile.asContent().let {
                firstName = it.firstName
                secondName = it.secondName
                birthday = it.birthday
                gender = it.gender
                email = it.email
                phone = it.phone
                // An unknown e-receipt choice is treated as off, matching the comparison in
                // processToolbarBackButtonPressed.
                eReceipt = it.allowEReceipt ?: false
            }
        }

        // birthdayIsEditable is true only while no birthday is stored. Once the profile carries a
        // birthday, the field is locked.
        return Pair(
            previousState.copy(
                firstNameParams = previousState.firstNameParams.copy(
                    name = firstName
                ),
                secondNameParams = previousState.secondNameParams.copy(
                    name = secondName
                ),
                birthday = birthday,
                birthdayIsEditable = birthday == null,
                gender = gender,
                email = email,
                phone = phone,
                eReceiptEnabled = eReceipt,
                lastProfileState = if (action.profile.isContent) {
                    // The baseline moves only on content, so the back-press comparison always uses
                    // the last profile that was actually received.
                    action.profile.content
                } else {
                    previousState.lastProfileState
                }
            ),
            null
        )
    }

    override fun processCloseNotificationsDialog(
        previousState: ViewState,
        action: CloseNotificationsDialog
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(isNotificationsDialogVisible = false),
            null
        )
    }

    override fun processOpenNotificationsDialog(
        previousState: ViewState,
        action: OpenNotificationsDialog
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(
                isNotificationsDialogVisible = true,
                isNotificationSwitchChecked = action.isChecked
            ),
            null
        )
    }

    override fun processConfirmDeleteAccount(
        previousState: ViewState,
        action: ConfirmDeleteAccount
    ): Pair<ViewState, Command<ScreenAction>?> {
        // The confirm dialog closes and deleteAccount runs in the command. The result arrives
        // through model.deleteAccountStatus as DeleteAccountStatusReceived.
        return Pair(
            previousState.copy(isDeleteAccountConfirmDialogVisible = false),
            command {
                model.deleteAccount()
            }
        )
    }

    override fun processConfirmDeleteAccountClicked(
        previousState: ViewState,
        action: ConfirmDeleteAccountClicked
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Second step of deletion: the first dialog is swapped for the confirmation dialog. Only
        // ConfirmDeleteAccount from that dialog starts the deletion.
        return Pair(
            previousState.copy(
                isDeleteAccountDialogVisible = false,
                isDeleteAccountConfirmDialogVisible = true
            ),
            null
        )
    }

    override fun processConfirmDeleteAccountDialogDismissed(
        previousState: ViewState,
        action: ConfirmDeleteAccountDialogDismissed
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(isDeleteAccountConfirmDialogVisible = false),
            null
        )
    }

    override fun processEReceiptAlertDialogPositiveButton(
        previousState: ViewState,
        action: EReceiptAlertDialogPositiveButton
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Confirms turning e-receipts off. The option title is re-read from dynamic text, and
        // ResetSaveAvailable is issued like any other edit.
        return Pair(
            previousState.copy(
                eReceiptEnabled = false,
                eReceiptOptionTitle = dynamicResourceReader
                    .getTextById(DefaultDynamicTextIds.SETTINGS_BASE_CHEK_TUMBLER).toString(),
                isEReceiptOffAlertDialogVisible = false
            ),
            actionCommand(ResetSaveAvailable)
        )
    }

    override fun processEReceiptAlertDialogNegativeButton(
        previousState: ViewState,
        action: EReceiptAlertDialogNegativeButton
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Cancelling the alert turns the toggle back on, so the switch does not stay off without
        // the user's confirmation.
        return Pair(
            previousState.copy(
                eReceiptEnabled = true,
                isEReceiptOffAlertDialogVisible = false
            ),
            actionCommand(ResetSaveAvailable)
        )
    }

    override fun processEReceiptToggleChanged(
        previousState: ViewState,
        action: EReceiptToggleChanged
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Turning on is applied directly. Turning off is applied at once too, and the alert
        // appears only when the loaded profile has allowEReceipt true. If the profile had it off
        // or unknown, no alert is shown.
        return Pair(
            if (action.isEReceiptEnabled) {
                previousState.copy(
                    eReceiptEnabled = true
                )
            } else {
                previousState.copy(
                    eReceiptEnabled = false,
                    isEReceiptOffAlertDialogVisible = action.profile?.allowEReceipt == true
                )
            },
            actionCommand(ResetSaveAvailable)
        )
    }

    override fun processEReceiptAlertDialogDismissed(
        previousState: ViewState,
        action: EReceiptAlertDialogDismissed
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(isEReceiptOffAlertDialogVisible = false),
            null
        )
    }

    override fun processExitConfirmationAlertDialogDismissed(
        previousState: ViewState,
        action: ExitConfirmationAlertDialogDismissed
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(isExitConfirmationDialogVisible = false),
            null
        )
    }

    override fun processExitConfirmationAlertDialogNegativeButton(
        previousState: ViewState,
        action: ExitConfirmationAlertDialogNegativeButton
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(isExitConfirmationDialogVisible = false),
            command(router.pop())
        )
    }

    override fun processExitConfirmationAlertDialogPositiveButton(
        previousState: ViewState,
        action: ExitConfirmationAlertDialogPositiveButton
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Null or empty email and names count as valid, so clearing a field never blocks saving.
        // Only non-empty text is checked with correctEmail and correctName.
        val isEmailCorrect =
            correctEmail(previousState.email) ||
                    previousState.email.isNullOrEmpty()
        val isNamesCorrect =
            correctName(previousState.firstNameParams.name) ||
                    previousState.firstNameParams.name.isNullOrEmpty()
        val isSecondNamesCorrect =
            correctName(previousState.secondNameParams.name) ||
                    previousState.secondNameParams.name.isNullOrEmpty()
        val isFormDataCorrect = isEmailCorrect && isNamesCorrect && isSecondNamesCorrect
        // On invalid input the exit dialog closes, the error texts are shown, and nothing is
        // saved. The snackbar appears only for a bad email, not for bad names.
        return if (!isFormDataCorrect) {
            Pair(
                previousState.copy(
                    firstNameParams = previousState.firstNameParams.copy(
                        errorText = if (isNamesCorrect) {
                            null
                        } else {
                            resourceReader.getString(R.string.profiles_settings_name_error)
                        }
                    ),
                    secondNameParams = previousState.secondNameParams.copy(
                        errorText = if (isSecondNamesCorrect) {
                            null
                        } else {
                            resourceReader.getString(R.string.profiles_settings_name_error)
                        }
                    ),
                    emailError = if (isEmailCorrect) {
                        null
                    } else {
                        resourceReader.getString(R.string.profiles_settings_email_error)
                    },
                    snackbarError = if (!isEmailCorrect) {
                        Oneshot(
                            resourceReader.getString(R.string.profile_settings_email_snackbar_error)
                        )
                    } else {
                        null
                    },
                    isExitConfirmationDialogVisible = false
                ),
                null
            )
        } else {
            // Valid input re-enters reduction as SaveProfile, so the save path and its analytics
            // are the same as for the save button.
            Pair(
                previousState.copy(isExitConfirmationDialogVisible = false),
                actionCommand(SaveProfile)
            )
        }
    }

    override fun processUpdateListState(
        previousState: ViewState,
        action: UpdateListState
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Handles the answer to a draft or commit send. Unlike the focus handlers, this rewrites
        // fields on every page, not only the current one.
        return when {
            action.state.isContent -> {
                val content = action.state.asContent()
                when (content.status) {
                    // Ok clears the errors on all text, date and radio fields, takes the new
                    // request id as formId along with the new version, and re-enables saving.
                    StatusDraft.Ok -> {
                        Pair(
                            previousState.copy(
                                listState = previousState.listState?.copy(
                                    formId = content.requestId,
                                    version = content.version,
                                    pages = previousState.listState.pages.map { page ->
                                        page.copy(
                                            groups = page.groups.mapValues { group ->
                                                group.value.copy(
                                                    fields = group.value.fields.mapValues { field ->
                                                        when (field.value) {
                                                            is Field.RadioGroupField -> {
                                                                (field.value as Field.RadioGroupField).copy(
                                                                    fields = (field.value as Field.RadioGroupField).fields.map { item ->
                                                                        item.copy(error = null)
                                                                    }
                                                                )
                                                            }
                                                            is Field.TextField -> {
                                                                (field.value as Field.TextField).copy(error = null)
                                                            }
                                                            is Field.DateField -> {
                                                                (field.value as Field.DateField).copy(error = null)
                                                            }
                                                            else -> field.value
                                                        }
                                                    })
                                            })
                                    }
                                ),
                                isSaveAvailable = true
                            ),
                            if (previousState.formSendToCommit) {
                                // The screen leaves only when this Ok answers a save, with
                                // formSendToCommit set by processSaveProfile. After a blur draft
                                // the flag is false and the screen stays.
                                command(router.popTo(SparRoute.AuthorizedTabs))
                            } else {
                                null
                            }
                        )
                    }
                    else -> {
                        val id = content.details?.map { it.fieldId }?.firstOrNull()
                        // A non-Ok status applies the server's details: each field whose id
                        // matches a detail gets that detail's userMessage as its error. The form
                        // id and version are updated as in the Ok case.
                        Pair(
                            previousState.copy(
                                listState = previousState.listState?.copy(
                                    formId = content.requestId,
                                    version = content.version,
                                    pages = previousState.listState.pages.map { page ->
                                        page.copy(
                                            groups = page.groups.mapValues { group ->
                                                group.value.copy(
                                                    fields = group.value.fields.mapValues { field ->
                                                        when (field.value) {
                                                            is Field.RadioGroupField -> {
                                                                (field.value as Field.RadioGroupField).copy(
                                                                    fields = (field.value as Field.RadioGroupField).fields.map { item ->
                                                                        val detailView =
                                                                            content.details?.firstOrNull { detail ->
                                                                                detail.fieldId == item.id
                                                                            }
                                                                        if (detailView.isNotNull()) {
                                                                            if (id != null && id == item.id) {
                                                                                "$id${field.value.id}".hashCode()
                                                                                page.pageNum
                                                                            }
                                                                            // A radio item with a matching detail gets its
                                                                            // message. Radio items without one are returned
                                                                            // unchanged and keep any earlier error.
                                                                            item.copy(error = detailView?.userMessage)
                                                                        } else {
                                                                            item
                                                                        }
                                                                    }
                                                                )
                                                            }
                                                            is Field.TextField -> {
                                                                // For text fields, the error becomes the matching
                                                                // detail's message, or null when there is none.
                                                                // Errors from earlier answers are therefore cleared
                                                                // here, unlike for radio items.
                                                                val detailView =
                                                                    content.details?.firstOrNull { detail ->
                                                                        detail.fieldId == (field.value as Field.TextField).id
                                                                    }
                                                                if (detailView != null) {
                                                                    id?.let {
                                                                        if (id == (field.value as Field.TextField).id) {
                                                                            page.pageNum
                                                                        } else {
                                                                            null
                                                                        }
                                                                    }
                                                                }
                                                                (field.value as Field.TextField).copy(
                                                                    error = detailView?.userMessage
                                                                )
                                                            }
                                                            is Field.DateField -> {
                                                                // Date fields follow the text field rule: a matching
                                                                // detail sets the error, and no detail clears it.
                                                                val detailView =
                                                                    content.details?.firstOrNull { detail ->
                                                                        detail.fieldId == (field.value as Field.DateField).id
                                                                    }
                                                                if (detailView != null) {
                                                                    id?.let {
                                                                        if (id == (field.value as Field.DateField).id) {
                                                                            page.pageNum
                                                                        } else {
                                                                            null
                                                                        }
                                                                    }
                                                                }
                                                                (field.value as Field.DateField).copy(
                                                                    error = detailView?.userMessage
                                                                )
                                                            }
                                                            else -> field.value
                                                        }
                                                    })
                                            })
                                    }
                                )
                            ),
                            null
                        )
                    }
                }
            }
            // An error in the draft stream drops the list and shows the same error block as a
            // failed form load.
            action.state.isError -> {
                Pair(
                    previousState.copy(
                        listState = null,
                        error = ProfileSettingsScreen.Error(
                            resourceReader.getString(R.string.error_occurred),
                            action.state.error as String,
                            resourceReader.getString(R.string.refresh)
                        )
                    ),
                    null
                )
            }
            else -> {
                Pair(
                    previousState,
                    null
                )
            }
        }
    }

    override fun processPickTimeClicked(
        previousState: ViewState,
        action: PickTimeClicked
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Opens the time picker for the start or end time, starting from the current value or
        // 00:00 when none is set.
        return Pair(
            previousState.copy(
                pickTimeDialogState = PickTimeDialogState(
                    action.isStartTime,
                    if (action.isStartTime) {
                        previousState.sleepStart ?: LocalTime.of(0, 0)
                    } else {
                        previousState.sleepEnd ?: LocalTime.of(0, 0)
                    }
                )
            ),
            null
        )
    }

    override fun processTimePickerDismissed(
        previousState: ViewState,
        action: TimePickerDismissed
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Clearing the dialog state closes the picker. A chosen time arrives separately as
        // UpdateSleepStartTime or UpdateSleepEndTime.
        return Pair(
            previousState.copy(pickTimeDialogState = null),
            null
        )
    }

    override fun processUpdateSleepStartTime(
        previousState: ViewState,
        action: UpdateSleepStartTime
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Sleep times only change in state here. They are saved together with the profile in
        // processSaveProfile.
        return Pair(
            previousState.copy(sleepStart = action.time),
            actionCommand(ResetSaveAvailable)
        )
    }

    override fun processUpdateSleepEndTime(
        previousState: ViewState,
        action: UpdateSleepEndTime
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(sleepEnd = action.time),
            actionCommand(ResetSaveAvailable)
        )
    }

    override fun processNotificationScheduleClicked(
        previousState: ViewState,
        action: NotificationScheduleClicked
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(isNotificationScheduleDialogVisible = true),
            null
        )
    }

    override fun processNotificationScheduleDialogDismissed(
        previousState: ViewState,
        action: NotificationScheduleDialogDismissed
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(isNotificationScheduleDialogVisible = false),
            null
        )
    }

    override fun processUpdateSleepTime(
        previousState: ViewState,
        action: UpdateSleepTime
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Saves the given pair at once, through the command, without touching the state.
        return Pair(
            previousState,
            command {
                profileUpdateModel.setNotificationTime(action.pair)
            }
        )
    }

    override fun processGotSleepTime(
        previousState: ViewState,
        action: GotSleepTime
    ): Pair<ViewState, Command<ScreenAction>?> {
        // lastSleepTimeState becomes the baseline for the back-press check, and the editable times
        // start from it.
        return Pair(
            previousState.copy(
                sleepStart = action.pair.first,
                sleepEnd = action.pair.second,
                lastSleepTimeState = action.pair
            ),
            null
        )
    }

    override fun processOpenNotificationsSettings(
        previousState: ViewState,
        action: OpenNotificationsSettings
    ): Pair<ViewState, Command<ScreenAction>?> {
        // notificationStateChanged makes a later back press ask for confirmation, even when
        // nothing else changed. The command opens the system notification settings through
        // settingsOpener.
        return Pair(
            previousState.copy(
                isNotificationsDialogVisible = false,
                notificationStateChanged = true
            ),
            command(ResetSaveAvailable) {
                settingsOpener.openNotificationsSettings()
            }
        )
    }

    override fun processClearFocus(
        previousState: ViewState,
        action: ClearFocus
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState,
            null
        )
    }

    override fun processDeleteAccountDialogDismissed(
        previousState: ViewState,
        action: DeleteAccountDialogDismissed
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(isDeleteAccountDialogVisible = false),
            null
        )
    }

    override fun processDeleteAccountClicked(
        previousState: ViewState,
        action: DeleteAccountClicked
    ): Pair<ViewState, Command<ScreenAction>?> {
        // The persisted flag is set in processDeleteAccountStatusReceived after an Ok result.
        // While it is set, the error dialog appears instead of the deletion flow.
        return if (deleteAccountPersistence.isAccountDeleted()) {
            Pair(
                previousState.copy(
                    isDeleteAccountErrorVisible = true
                ),
                null
            )
        } else {
            Pair(
                previousState.copy(
                    isDeleteAccountDialogVisible = true
                ),
                null
            )
        }
    }

    override fun processDeleteAccountSucceedDialogDismissed(
        previousState: ViewState,
        action: DeleteAccountSucceedDialogDismissed
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(isDeleteAccountSucceedVisible = false),
            null
        )
    }

    override fun processDeleteAccountErrorDialogDismissed(
        previousState: ViewState,
        action: DeleteAccountErrorDialogDismissed
    ): Pair<ViewState, Command<ScreenAction>?> {
        return Pair(
            previousState.copy(isDeleteAccountErrorVisible = false),
            null
        )
    }

    override fun processDeleteAccountStatusReceived(
        previousState: ViewState,
        action: DeleteAccountStatusReceived
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Ok persists the deleted flag and shows the success dialog. Any other non-null status
        // replaces this screen with the delete error screen. Loading and error states have null
        // content and change nothing.
        return if (action.state.content == DeleteAccountStatus.Ok) {
            deleteAccountPersistence.setIsAccountDeleted(true)
            Pair(
                previousState.copy(isDeleteAccountSucceedVisible = true),
                null
            )
        } else {
            val pushedRoute: Command<ScreenAction>? = if (action.state.content.isNotNull()) {
                command(router.pushReplacement(SparRoute.DeleteAccountErrorScreen))
            } else {
                null
            }
            Pair(
                previousState,
                pushedRoute
            )
        }
    }

    override fun processDeeplinksEvent(
        previousState: ViewState,
        action: DeeplinksEvent
    ): Pair<ViewState, Command<ScreenAction>?> {
        // The model's deeplink is cleared only if it is still the personal profile link. Otherwise
        // it is left for whatever replaced it, and a warning is logged.
        with(deeplinksModel) {
            val actualDeeplink = deeplinks().deeplink
            val requiredDeeplink = Deeplink.ProfileLink.Personal::class.java
            if (actualDeeplink !is Deeplink.ProfileLink.Personal) {
                Timber.w("Deeplink has already changed (current = ${actualDeeplink.javaClass} vs required $requiredDeeplink)")
            } else {
                clear()
            }
        }
        // Navigation is chosen from the event's own deeplink data, not from the model's current
        // one. Only MasterAccount opens AccountSettings.
        val pushedScreen: Command<ScreenAction>? = when (action.deeplinkData.deeplink) {
            is Deeplink.ProfileLink.MasterAccount -> command(
                router.push(SparRoute.AccountSettings)
            )
            else -> null
        }
        return Pair(previousState, pushedScreen)
    }

    override fun processRefreshListState(
        previousState: ViewState,
        action: RefreshListState
    ): Pair<ViewState, Command<ScreenAction>?> {
        // The flag is flipped on each refresh, so every refresh yields a state that differs from
        // the one before.
        return Pair(
            previousState.copy(isListRefreshed = previousState.isListRefreshed.not()),
            null
        )
    }

    override fun processResetSaveAvailable(
        previousState: ViewState,
        action: ResetSaveAvailable
    ): Pair<ViewState, Command<ScreenAction>?> {
        // Returns the state as it is. Edit handlers issue this action as their command.
        return Pair(
            previousState,
            null
        )
    }

    /**
     * Content from the profile update means it succeeded. The form's typed values are then committed,
     * and its Ok answer pops the screen to AuthorizedTabs (processUpdateListState, formSendToCommit);
     * with no form loaded the screen pops at once. Other states only update lceState.
     */
    override fun processUpdateLceState(
        previousState: ViewState,
        action: UpdateLceState
    ): Pair<ViewState, Command<ScreenAction>?> {
       // A saved profile reports the gender and birthday changes made on this screen.
       if (action.state.isContent) amplitude.sendIfData()
       // listState is null when the form never loaded or its load failed (see processUpdateForm),
       // and then there is no form to commit.
       val listState = previousState.listState
       return Pair(
            previousState.copy(state = action.state.toLceStateUi(resourceReader)),
            if (action.state.isContent && listState != null) {
                // The commit sends the values and version as they were when this action was
                // reduced. Its answer reaches processUpdateListState through model.formDraft.
                command { model.sendCommitForm(previousState.values, listState.version, listState.type) }
            } else {
                commandOn(action.state.isContent, router.popTo(SparRoute.AuthorizedTabs))
            }
       )
    }

    override fun createInitialState(): ViewState {
        val eReceiptOptionTitle = dynamicResourceReader
            .getTextById(DefaultDynamicTextIds.SETTINGS_BASE_CHEK_TUMBLER).toString()
        // Starts as Content(Unit), so no progress is shown before a save. Sleep times start at
        // 00:00, and all dialog flags are false. The baselines are null, so a back press before
        // the profile loads pops directly. The screen texts are read once here from dynamic
        // resources.
        return ViewState(
            firstNameParams = NameParams(
                name = null,
                errorText = null
            ),
            secondNameParams = NameParams(
                name = null,
                errorText = null
            ),
            birthday = null,
            pickTimeDialogState = null,
            birthdayIsEditable = true,
            gender = null,
            formSendToCommit = false,
            listState = null,
            isListRefreshed = false,
            values = mapOf(),
            error = null,
            email = null,
            emailError = null,
            snackbarError = null,
            phone = null,
            eReceiptEnabled = false,
            eReceiptOptionTitle = eReceiptOptionTitle,
            isSaveAvailable = false,
            state = LceStateGeneric.Content(Unit),
            sleepStart = LocalTime.of(0, 0),
            sleepEnd = LocalTime.of(0, 0),
            isEReceiptOffAlertDialogVisible = false,
            isExitConfirmationDialogVisible = false,
            isNotificationScheduleDialogVisible = false,
            isNotificationsDialogVisible = false,
            isNotificationSwitchChecked = false,
            isDeleteAccountDialogVisible = false,
            isDeleteAccountConfirmDialogVisible = false,
            isDeleteAccountSucceedVisible = false,
            isDeleteAccountErrorVisible = false,
            notificationDialogTexts = ProfileSettingsScreen.NotificationDialogTexts(
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.MA_SETTINGS_BASE_PUSH_ALLOW_EXIT),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.MA_SETTINGS_BASE_PUSH_ALLOW_SETTINGS),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.MA_SETTINGS_BASE_PUSH_ALLOW_TITLE),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.MA_SETTINGS_BASE_PUSH_DISABLE_EXIT),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.MA_SETTINGS_BASE_PUSH_DISABLE_SETTINGS),
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.MA_SETTINGS_BASE_PUSH_DISABLE_TITLE)
            ),
            lastProfileState = null,
            lastSleepTimeState = null,
            notificationStateChanged = false,
            textOnScreen = ProfileSettingsScreen.TextOnScreen(
                toolbarTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_TITLE),
                buttonSaveText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_SAVE),
                nameHint = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_PROFILE_NAME),
                surnameHint = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_PROFILE_SURNAME),
                birthdayHint = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_PROFILE_BIRTHDAY),
                genderHint = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_PROFILE_GENDER),
                toggleTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_CHEK_TITLE),
                toggleDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_CHEK_DESCRIPTION),
                toggleOptionTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_CHEK_TUMBLER),
                pushToggleTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_PUSH_TUMBLER),
                deleteAccountTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_ACCOUNT_DELETE_TITLE),
                deleteAccountInfo = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_ACCOUNT_DELETE_DESCRIPTION),
                deleteAccountButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_ACCOUNT_DELETE_BUTTON),
                schedulePushButtonText = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_PUSH_SCHEDULE),
                schedulePushStart = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_PUSH_SCHEDULE_START),
                schedulePushEnd = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_PUSH_SCHEDULE_END),
                deleteAccountDialogTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_TITLE),
                deleteAccountDialogDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_DESCRIPTION),
                deleteAccountDialogPositiveButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_YES),
                deleteAccountDialogNegativeButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_NO),
                deleteAccountErrorTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_APLICATION_TITLE),
                deleteAccountErrorDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_APLICATION_DESCRIPTION),
                deleteAccountErrorButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_APLICATION_BUTTON),
                deleteAccountSucceedTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_SEND_TITLE),
                deleteAccountSucceedDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_SEND_DESCRIPTION),
                deleteAccountSucceedButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_SEND_BUTTON),
                deleteAccountConfirmDialogTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_SYSTEM_TITLE),
                deleteAccountConfirmDialogDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_SYSTEM_DESCRIPTION),
                deleteAccountConfirmDialogPositiveButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_SYSTEM_YES),
                deleteAccountConfirmDialogNegativeButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SERVICES_ACCOUNT_DELETE_SYSTEM_CANCEL),
                exitConfirmationDescription = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_EXIT_DESCRIPTION),
                exitConfirmationPositive = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_EXIT_SAVE),
                exitConfirmationNegative = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SETTINGS_BASE_EXIT_YES)
            )
        )
    }
}

/**
 * Maps each of the four EditTextInputType values one to one. The when is exhaustive, so a new
 * input type must be added here.
 */
private fun EditTextInputType.toInputType(): ProfileSettingsScreen.Field.InputType {
    return when (this) {
        EditTextInputType.Text -> ProfileSettingsScreen.Field.InputType.Text
        EditTextInputType.Number -> ProfileSettingsScreen.Field.InputType.Number
        EditTextInputType.MultilineText -> ProfileSettingsScreen.Field.InputType.MultilineText
        EditTextInputType.Date -> ProfileSettingsScreen.Field.InputType.Date
    }
}

/**
 * A null list or a single-page form gets the empty indicator. Otherwise the indicator shows the
 * current page's name and number out of pageSize. Exactly one page must have pageNum equal to
 * currentPage, since first throws when none match.
 */
private fun ProfileSettingsScreen.EpoxyListState?.getCurrentPagingIndicator(): ProfileSettingsScreen.PagingIndicator {
    return if (this == null || pageSize == 1) {
        ProfileSettingsScreen.PagingIndicator.EMPTY
    } else {
        val current = pages.first { it.pageNum == currentPage }
        ProfileSettingsScreen.PagingIndicator(
            content = ProfileSettingsScreen.PagingIndicatorContent(
                title = current.name,
                currentPage = current.pageNum,
                pageSize = pageSize
            ),
            isVisible = true)
    }
}

/**
 * Wraps the group description as a Description text item that reuses the group's id.
 */
private fun FormGroup.getGroupDescription(): ProfileSettingsScreen.Field.Text {
    return ProfileSettingsScreen.Field.Text(
        id = id,
        value = description,
        type = ProfileSettingsScreen.Field.Text.TextType.Description
    )
}

/**
 * Wraps the group name as a Title text item that reuses the group's id.
 */
private fun FormGroup.getGroupTitle(): ProfileSettingsScreen.Field.Text {
    return ProfileSettingsScreen.Field.Text(
        id = id,
        value = name,
        type = ProfileSettingsScreen.Field.Text.TextType.Title
    )
}

/**
 * Wraps the page description as a Description text item that reuses the page's id.
 */
private fun FormPage.getPageDescription(): ProfileSettingsScreen.Field.Text {
    return ProfileSettingsScreen.Field.Text(
        id = id,
        value = description,
        type = ProfileSettingsScreen.Field.Text.TextType.Description
    )
}

/**
 * Each choice becomes one RadioField. A choice whose value matches a visibility check, where the
 * check's dependantFieldId names one of this group's fields, is backed by that dependent text
 * field. Any other choice becomes a plain radio.
 */
private fun RadioGroup.getRadioGroup(dependantFieldIds: List<VisibilityCheck>): ProfileSettingsScreen.Field.RadioGroupField {
    val radioFields = choices.values.map { choice ->
        val fieldDependantVisibilityCheck = dependantFieldIds.find { it.value == choice.value }
        // find returns the first match. With two checks for the same choice value, only the first
        // check and its field are used.
        val dependantField = fields.find { it.id == fieldDependantVisibilityCheck?.dependantFieldId }

        // Plain radio: the choice supplies the id, label and value. The text parameters such as
        // mask, max length and error stay null, and the dependent field's value is only copied
        // when one was found.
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
            // Dependent radio: it takes the dependent field's id, value, required flag, masked
            // value, input type, next field, mask and validation error. The choice supplies the
            // label and selection. A missing maxLength becomes 0.
            ProfileSettingsScreen.Field.RadioField(
                dependantField.id,
                choice.placeholder,
                dependantField.value,
                dependantField.isRequired,
                dependantField.value?.let {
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
    // The group keeps its own id, placeholder and value. The radios built above become its fields.
    return ProfileSettingsScreen.Field.RadioGroupField(
        id = id,
        hint = placeholder,
        value = value,
        fields = radioFields,
        isRequired = isRequired
    )
}

/**
 * Builds the values that the selected choices contribute, keyed by field id. Unselected choices
 * add nothing.
 */
private fun RadioGroup.getSelectedOperation(
    choicesVisibility: List<VisibilityCheck>,
    groupId: Int
): Map<Int, String> {

    val formDataList = mutableMapOf<Int, String>()
    // Selected radio buttons of the group
    val checkedButtonWithText = choices
        .filterValues { it.selected }
        .values
    // loop through checked choices
    for (choice in checkedButtonWithText) {
        // If radio button of field's text visible - save text, else save just radio button
        val dependantVisibilityCheck = choicesVisibility.find { it.value == choice.value }
        val dependantField = fields.find { it.id == dependantVisibilityCheck?.dependantFieldId }

        // A selected plain choice stores its value under groupId. A selected choice with a
        // dependent field stores the check's value under groupId and the field's text under the
        // field's id. Blank entries are dropped, so a choice "other" with an empty field 42 yields
        // only groupId to "other".
        val formDataFields: Map<Int, String> = if (dependantVisibilityCheck == null || dependantField == null) {
            mapOf(
                groupId to choice.value
            )
        } else {
            mapOf(
                groupId to dependantVisibilityCheck.value,
                dependantField.id to (dependantField.value ?: "")
            ).filterValues { it.isNotBlank() }
        }
        // Several selected choices write the same groupId key. The last one iterated overwrites
        // the earlier ones.
        formDataList += formDataFields
    }
    return formDataList
}

/**
 * Text, Number and MultilineText become a TextField, and Date becomes a DateField. For a text
 * field, missing min or max length becomes 0, the shown value is masked, and the validation error
 * is carried over.
 */
private fun EditText.getTextField(): ProfileSettingsScreen.Field {
    return when (inputType) {
        EditTextInputType.Text,
        EditTextInputType.Number,
        EditTextInputType.MultilineText -> {
            ProfileSettingsScreen.Field.TextField(
                id = id,
                hint = placeholder,
                value = value?.let { withMask(it, mask) },
                isRequired = isRequired,
                inputType = inputType.toInputType(),
                minLength = minLength ?: 0,
                maxLength = maxLength ?: 0,
                hasSuggestions = hasSuggestion,
                suggestions = emptyList(),
                focus = null,
                error = validationResult?.errorMessage,
                mask = mask,
                nextFieldId = nextFieldId,
                immutable = immutable
            )
        }
        // A date value is converted to LocalDate and shown as a long date. The raw value stays in
        // ViewState.values from the first pass in processUpdateForm.
        EditTextInputType.Date -> {
            ProfileSettingsScreen.Field.DateField(
                id = id,
                hint = placeholder,
                value = value?.toLocalDate().formatAsSimpleLongDate(),
                isRequired = isRequired,
                inputType = inputType.toInputType(),
                error = validationResult?.errorMessage
            )
        }
    }
}

/**
 * Applies the mapper only to the page whose pageNum equals currentPage. Every other page is kept
 * as the same instance, and all pages stay in their order.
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
 * Without a mask the value is returned as given. With a mask, the text is formatted through the
 * input mask library's Mask.
 */
private fun withMask(value: String, mask: String?): String {
    return mask?.let {
        Mask(mask).getFormattedString(value)
    } ?: value
}
