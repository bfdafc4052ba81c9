/*
 * Runs the profile settings screen: it turns taps, list events and dialog buttons into events on
 * eventsRelay and hands the presenter one Observable per intent, most of them read back by event
 * code with filterEvents. Each event is an Int code paired with a payload, so the code sent by a
 * listener must match the code its intent method filters on. Rendering goes from renderViewState
 * through viewStateDispatcher into the Renderer methods, which show, update or dismiss the views
 * and dialogs held in this class's fields. initializeView must run before any intent that
 * delegates to epoxyController is requested.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import io.reactivex.Observable

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.staterenderer.StateRenderer
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.profile.Gender
import ru.ralvodex.dallavik.ui.core.common.SparTimePickerDialog
import ru.ralvodex.dallavik.ui.core.items.Divider1Model_
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.createTimePicker
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.views.SparBottomSheetDialog
import ru.ralvodex.dallavik.ui.profile.mvi.R
import ru.ralvodex.dallavik.ui.profile.mvi.databinding.ProfileSettingsControllerBinding
import ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview.DeleteAccountDialogModelViewModel_
import ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview.DeleteAccountErrorDialogModelViewModel_
import ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview.DeleteAccountSucceedDialogModelViewModel_
import ru.ralvodex.dallavik.ui.profile.mvi.settings.modelview.TimeSelectionModelViewModel_
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import toothpick.config.Module

class ProfileSettingsController :
    ScopedMviController<ProfileSettingsScreen.ViewState, ProfileSettingsScreen.View, ProfileSettingsPresenter>(),
    ProfileSettingsScreen.View,
    ProfileSettingsScreen.Renderer {

    /**
     * The cast holds because createViewBinding, at the bottom of the class, inflates this exact
     * binding type.
     */
    private val binding: ProfileSettingsControllerBinding
        get() = viewBinding as ProfileSettingsControllerBinding
    /**
     * Assigned only in initializeView; any intent method that delegates here throws if the
     * presenter subscribes before the view is initialized.
     */
    private lateinit var epoxyController: ProfileSettingsEpoxyController

    /**
     * Each dialog field is null when that dialog is not shown, and its render method replaces it.
     */
    private var scheduleDialog: SparBottomSheetDialog? = null

    private var deleteAccountDialog: SparBottomSheetDialog? = null

    private var deleteAccountSucceedDialog: SparBottomSheetDialog? = null

    private var deleteAccountErrorDialog: SparBottomSheetDialog? = null

    /**
     * Set in renderList and cleared by the picker's own pick and cancel callbacks.
     */
    private var timePickerDialog: SparTimePickerDialog? = null

    /**
     * AlertDialog fields are rebuilt from scratch on each render call instead of being updated in
     * place.
     */
    private var exitConfirmationDialog: AlertDialog? = null

    private var deleteAccountConfirmDialog: AlertDialog? = null

    private var notificationsDialog: AlertDialog? = null

    override fun initializeView(rootView: View) {
        binding.profileSettingsToolbar.setNavigationOnClickListener {
            // Code 1 is also sent by handleBack, so the toolbar arrow and the system back key
            // reach toolbarBackPressedIntent the same way.
            eventsRelay.accept(1 to Unit)
        }
        binding.profileSettingsSave.setOnClickListener {
            // Read by saveProfileIntent; renderSaveButtonState disables the button when there is
            // nothing to save, so no code 14 is sent then.
            eventsRelay.accept(14 to Unit)
        }
        // The list controller gets the same relay as this class, so list items can push coded
        // events that the intent methods read. activity!! throws if the controller has no
        // activity.
        epoxyController = ProfileSettingsEpoxyController(
            eventsRelay,
            NotificationManagerCompat.from(activity!!)
        )
        binding.profileSettingsRecyclerView.setController(epoxyController)
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // the form is first loaded when the screen opens, not only on a later activity resume
        eventsRelay.accept(24 to Unit)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Sends code 24 again each time the hosting activity resumes, which refreshListState
        // passes on.
        eventsRelay.accept(24 to Unit)
    }

    override fun onDestroyView(view: View) {
        // The bottom sheets, the alert dialogs and the time picker are dismissed before their
        // references are dropped.
        exitConfirmationDialog?.dismiss()
        exitConfirmationDialog = null
        notificationsDialog?.dismiss()
        notificationsDialog = null
        timePickerDialog?.dismiss()
        timePickerDialog = null
        scheduleDialog?.dismiss()
        scheduleDialog = null
        deleteAccountDialog?.dismiss()
        deleteAccountDialog = null
        deleteAccountConfirmDialog?.dismiss()
        deleteAccountConfirmDialog = null
        deleteAccountSucceedDialog?.dismiss()
        deleteAccountSucceedDialog = null
        deleteAccountErrorDialog?.dismiss()
        deleteAccountErrorDialog = null
        // super runs last, so the dialogs are dismissed while the view and activity are still
        // reachable.
        super.onDestroyView(view)
    }

    override fun renderViewState(viewState: ProfileSettingsScreen.ViewState) {
        // Passes both the new and the previous state to the dispatcher. The dispatcher was built
        // with this controller as its target, so it calls the Renderer methods below.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    // Results from epoxy controller
    override fun onTextChanged(): Observable<Triple<Int, Int, String>> {
        return epoxyController.onTextChanged()
    }

    override fun onFocusChanged(): Observable<Triple<Int, Boolean, Boolean>> {
        return epoxyController.onFocusChanged()
    }

    override fun onEReceiptToggle(): Observable<Boolean> {
        return epoxyController.eReceiptChanges()
    }

    // Save profile intents
    override fun updateFirstNameIntent(): Observable<String> {
        return epoxyController.firstNameChanges()
    }

    override fun updateSecondNameIntent(): Observable<String> {
        return epoxyController.secondNameChanges()
    }

    override fun updateEmailIntent(): Observable<String> {
        return epoxyController.emailChanges()
    }

    override fun updateBirthdayIntent(): Observable<LocalDate> {
        return epoxyController.birthDateChanged()
    }

    override fun updateGenderIntent(): Observable<Gender> {
        return epoxyController.genderChanges()
    }

    override fun onPickTimeClicked(): Observable<Boolean> {
        // true means the start-time row was tapped and false the end-time row (see the schedule
        // sheet in renderList).
        return eventsRelay.filterEvents(12)
    }

    override fun updateSleepStartTimeChangeIntent(): Observable<LocalTime> {
        // Carries the LocalTime picked when the picker was opened for the start time (code 9);
        // code 10 below is the same for the end time.
        return eventsRelay.filterEvents(9)
    }

    override fun updateSleepEndTimeChangeIntent(): Observable<LocalTime> {
        return eventsRelay.filterEvents(10)
    }

    override fun onTimePickerDismissed(): Observable<Unit> {
        // Code 13 is sent both after a time is picked and when the picker is cancelled.
        return eventsRelay.filterEvents(13)
    }

    override fun saveProfileIntent(): Observable<Unit> {
        return eventsRelay.filterEvents(14)
    }

    override fun toolbarBackPressedIntent(): Observable<Unit> {
        return eventsRelay.filterEvents(1)
    }

    override fun dismissErrorIntent(): Observable<Unit> {
        return eventsRelay.filterEvents(0)
    }

    override fun onRetryClicked(): Observable<Unit> {
        // Sent by the error view's refresh button, which renderError registers.
        return eventsRelay.filterEvents(21)
    }

    override fun onNotificationScheduleClicked(): Observable<Unit> {
        return epoxyController.notificationsScheduleClicks()
    }

    override fun onNotificationScheduleDialogDismissed(): Observable<Unit> {
        // Sent by the schedule sheet's dismiss listener.
        return eventsRelay.filterEvents(11)
    }

    override fun onDeleteAccountClicked(): Observable<Unit> {
        return epoxyController.deleteAccountClicks()
    }

    override fun onConfirmDeleteAccountClicked(): Observable<Unit> {
        // Sent by the delete button inside the delete-account bottom sheet.
        return eventsRelay.filterEvents(16)
    }

    override fun onDeleteAccountDialogDismissed(): Observable<Unit> {
        // Code 15 comes both from the sheet's cancel button and from its dismiss listener.
        return eventsRelay.filterEvents(15)
    }

    override fun onConfirmDeleteAccount(): Observable<Unit> {
        // Code 17 comes from the confirm dialog's positive button and also from renderToolbar when
        // the screen key asks to retry the deletion.
        return eventsRelay.filterEvents(17)
    }

    override fun onConfirmDeleteAccountDialogDismissed(): Observable<Unit> {
        // Code 18 comes from the confirm dialog's negative button and from its dismiss listener.
        return eventsRelay.filterEvents(18)
    }

    override fun onDeleteAccountSucceedDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(19)
    }

    override fun onDeleteAccountErrorDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(20)
    }

    override fun onClearFocus(): Observable<Unit> {
        // The side effect runs only while the presenter is subscribed. It drops focus from
        // whichever view in the activity holds it, which does nothing if there is no activity or
        // no focused view.
        return epoxyController.onClearFocus().doOnNext {
            activity?.currentFocus?.clearFocus()
        }
    }

    override fun snackbarErrorShown(): Observable<Unit> {
        // Sent right after renderList shows a snackbar error.
        return eventsRelay.filterEvents(5)
    }

    override fun openNotificationsDialog(): Observable<Boolean> {
        return epoxyController.notificationsSwitcherClicks()
    }

    override fun onExitConfirmationAlertNegativeButton(): Observable<Unit> {
        // Code 8 comes from the negative button and is also sent by renderList itself when it
        // declines to show the exit dialog.
        return eventsRelay.filterEvents(8)
    }

    override fun onExitConfirmationAlertPositiveButton(): Observable<Unit> {
        return eventsRelay.filterEvents(7)
    }

    override fun onEReceiptOffAlertPositiveButton(): Observable<Unit> {
        // No code in this class sends codes 3, 4 or 2; the list controller holds the same relay.
        return eventsRelay.filterEvents(3)
    }

    override fun onEReceiptOffAlertNegativeButton(): Observable<Unit> {
        return eventsRelay.filterEvents(4)
    }

    override fun onExitConfirmationAlertDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(6)
    }

    override fun onEReceiptOffAlertDialogDismissed(): Observable<Unit> {
        return eventsRelay.filterEvents(2)
    }

    override fun closeNotificationsDialog(): Observable<Unit> {
        // Code 23 comes from the notifications dialog's negative button and from its dismiss
        // listener.
        return eventsRelay.filterEvents(23)
    }

    override fun openNotificationsSettings(): Observable<Unit> {
        return eventsRelay.filterEvents(22)
    }

    override fun refreshListState(): Observable<Unit> {
        // Code 24 is sent from onAttach and from onActivityResumed.
        return eventsRelay.filterEvents(24)
    }

    override fun bindVkIntent(): Observable<Unit> = epoxyController.bindVkClicks()

    // Rendering
    override fun renderError(error: ProfileSettingsScreen.Error?) {
        if (error != null) {
            with(binding.errorView) {
                setTitle(error.title)
                setMessage(error.description)
                setRefreshButtonText(error.buttonText)
                // A non-null error shows the error view. Hiding the title and save button leaves
                // the error view as the screen's content.
                isVisible = true
                setRefreshButtonClickListener {
                    // The listener is set again each time a non-null error is rendered, and it
                    // sends code 21 to onRetryClicked.
                    eventsRelay.accept(21 to Unit)
                }
            }
            binding.profileSettingsToolbarTitle.isVisible = false
            binding.profileSettingsSave.isVisible = false
        } else {
            // A null error hides the error view and brings back the title and save button.
            binding.errorView.isVisible = false
            binding.profileSettingsToolbarTitle.isVisible = true
            binding.profileSettingsSave.isVisible = true
        }
    }

    override fun renderListState(listState: ProfileSettingsScreen.EpoxyListState?, textOnScreen: ProfileSettingsScreen.TextOnScreen, isListRefreshed: Boolean) {
        // A null listState leaves the list showing its last data.
        if (listState != null) {
            epoxyController.setData(listState, textOnScreen)
        }
    }

    override fun renderList(
        pickTimeDialogState: ProfileSettingsScreen.PickTimeDialogState?,
        snackbarError: Oneshot<String>?,
        isExitConfirmationDialogVisible: Boolean,
        isSaveAvailable: Boolean,
        isNotificationScheduleDialogVisible: Boolean,
        sleepStart: LocalTime?,
        sleepEnd: LocalTime?,
        textOnScreen: ProfileSettingsScreen.TextOnScreen
    ) {
        // The old picker is dismissed on every renderList call. A non-null pickTimeDialogState
        // then builds a new one, so any renderList call with a picker state reopens it at
        // pickerState.time.
        timePickerDialog?.dismiss()
        pickTimeDialogState?.let { pickerState ->
            timePickerDialog = createTimePicker(activity!!,
                pickerState.time,
                { selectedTime ->
                    (if (pickerState.isStartTime) 9 else 10)
                        .let { eventsRelay.accept(it to selectedTime) }
                    // After a pick the picker is closed and forgotten, then code 13 reports that
                    // it closed.
                    timePickerDialog?.dismiss()
                    timePickerDialog = null
                    eventsRelay.accept(13 to Unit)
                }, {
                    // This callback runs when the picker is cancelled; it drops the reference and
                    // sends the same code 13.
                    timePickerDialog = null
                    eventsRelay.accept(13 to Unit)
                })
            timePickerDialog?.show()
        }
        // The old dismiss listener is removed first, so this programmatic dismissal does not send
        // code 6.
        exitConfirmationDialog?.setOnDismissListener(null)
        exitConfirmationDialog?.dismiss()
        exitConfirmationDialog =
            if (isExitConfirmationDialogVisible) {
                // While the error view is shown, the exit question is answered at once with code 8
                // and no dialog appears.
                if (binding.errorView.isVisible) {
                    eventsRelay.accept(8 to Unit)
                    null
                }
                else {
                    // Example: visible = true, error view hidden, isSaveAvailable = false, so code
                    // 8 is sent and the field stays null. Only with unsaved changes is the dialog
                    // built.
                    if (isSaveAvailable) {
                        ThemedAlertDialogBuilder(activity!!)
                            .setMessage(textOnScreen.exitConfirmationDescription)
                            .setCancelable(false)
                            .setPositiveButton(
                                textOnScreen.exitConfirmationPositive
                            ) { _, _ ->
                                eventsRelay.accept(7 to Unit)
                            }
                            .setNegativeButton(
                                textOnScreen.exitConfirmationNegative
                            ) { _, _ ->
                                eventsRelay.accept(8 to Unit)
                            }
                            .setOnDismissListener {
                                // Android dismisses an AlertDialog after a button click, so a
                                // positive click sends code 7 and then this code 6.
                                eventsRelay.accept(6 to Unit)
                            }
                            .create()
                            .also(AlertDialog::show)
                    }
                    else {
                        eventsRelay.accept(8 to Unit)
                        null
                    }
                }
            } else null

        // Nothing is shown when snackbarError is null or getValue() gives null. Otherwise code 5
        // follows the snackbar.
        snackbarError?.getValue()?.let {
            showErrorSnackbar(
                message = it
            ) {}
            eventsRelay.accept(5 to Unit)
        }

        if (isNotificationScheduleDialogVisible) {
            // The fixed ids let setModels update the existing rows of an open sheet.
            val models = listOf(
                TimeSelectionModelViewModel_()
                    .id("start_time")
                    .title(textOnScreen.schedulePushStart)
                    .time(sleepStart)
                    .onTimeClicked(View.OnClickListener {
                        // true marks the start row; the end row below sends false.
                        eventsRelay.accept(12 to true)
                    }),
                Divider1Model_()
                    .id("divider"),
                TimeSelectionModelViewModel_()
                    .id("end_time")
                    .title(textOnScreen.schedulePushEnd)
                    .time(sleepEnd)
                    .onTimeClicked(View.OnClickListener {
                        eventsRelay.accept(12 to false)
                    }))

            // An open sheet only gets new models, for example new times after a pick. A sheet that
            // exists but is no longer showing is replaced by a new one.
            if (scheduleDialog?.isShowing == true) {
                scheduleDialog?.setModels(models)
            }
            else {
                scheduleDialog = SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(textOnScreen.schedulePushButtonText)
                    .setContent(models)
                    .build()
                    .apply {
                        setOnDismissListener {
                            // Code 11 is read by onNotificationScheduleDialogDismissed.
                            eventsRelay.accept(11 to Unit)
                        }
                        show()
                    }
            }

        }
        else {
            scheduleDialog?.dismiss()
            scheduleDialog = null
        }
    }

    override fun renderSaveButtonState(isSaveAvailable: Boolean) {
        val textColorRes =
            if (isSaveAvailable) R.color.colorPrimary else R.color.primary_gray_40
        val colors = AppCompatResources.getColorStateList(
            binding.profileSettingsSave.context,
            textColorRes
        )
        binding.profileSettingsSave.setTextColor(colors)
        binding.profileSettingsSave.isEnabled = isSaveAvailable
    }

    override fun renderDeleteAccountDialog(
        isDeleteAccountDialogVisible: Boolean,
        textOnScreen: ProfileSettingsScreen.TextOnScreen
    ) {
        if (isDeleteAccountDialogVisible) {
            // Holds one row whose delete and cancel buttons send codes 16 and 15.
            val models = listOf(DeleteAccountDialogModelViewModel_()
                .id("delete_account_dialog")
                .title(textOnScreen.deleteAccountDialogTitle)
                .description(textOnScreen.deleteAccountDialogDescription)
                .buttonDelete(textOnScreen.deleteAccountDialogPositiveButton)
                .buttonCancel(textOnScreen.deleteAccountDialogNegativeButton)
                .onDeleteClicked(View.OnClickListener {
                    eventsRelay.accept(16 to Unit)
                })
                .onCancelClicked(View.OnClickListener {
                    eventsRelay.accept(15 to Unit)
                }))
            // The same update-or-build rule as the schedule sheet: an open sheet only gets new
            // models.
            if (deleteAccountDialog?.isShowing == true) {
                deleteAccountDialog?.setModels(models)
            } else {
                deleteAccountDialog = SparBottomSheetDialog.Builder(activity!!)
                    .setContent(models)
                    .build()
                    .apply {
                        setOnDismissListener {
                            eventsRelay.accept(15 to Unit)
                        }
                        show()
                    }
            }
        } else {
            deleteAccountDialog?.dismiss()
            deleteAccountDialog = null
        }
    }

    override fun renderDeleteAccountConfirmDialog(
        isDeleteAccountConfirmDialogVisible: Boolean,
        textOnScreen: ProfileSettingsScreen.TextOnScreen
    ) {
        // The confirm dialog is rebuilt on every call. Its old dismiss listener stays set when it
        // is dismissed here.
        deleteAccountConfirmDialog?.dismiss()
        deleteAccountConfirmDialog = if (isDeleteAccountConfirmDialogVisible) ThemedAlertDialogBuilder(activity!!)
            .setTitle(textOnScreen.deleteAccountConfirmDialogTitle)
            .setMessage(textOnScreen.deleteAccountConfirmDialogDescription)
            .setCancelable(false)
            .setPositiveButton(textOnScreen.deleteAccountConfirmDialogPositiveButton) { _, _ ->
                eventsRelay.accept(17 to Unit)
            }
            .setNegativeButton(textOnScreen.deleteAccountConfirmDialogNegativeButton) { _, _ ->
                eventsRelay.accept(18 to Unit)
            }
            .setOnDismissListener {
                // Because a button click also dismisses the dialog, a positive click sends code 17
                // and then code 18.
                eventsRelay.accept(18 to Unit)
            }
            .create()
            .also(AlertDialog::show)
        else null
    }

    override fun renderDeleteAccountSucceed(
        isDeleteAccountSucceedVisible: Boolean,
        textOnScreen: ProfileSettingsScreen.TextOnScreen
    ) {
        if (isDeleteAccountSucceedVisible) {
            // Holds the success row; its button and the sheet's dismiss listener both send code
            // 19.
            val models = listOf(
                DeleteAccountSucceedDialogModelViewModel_()
                    .id("delete_account_succeed_dialog")
                    .description(textOnScreen.deleteAccountSucceedDescription)
                    .button(textOnScreen.deleteAccountSucceedButton)
                    .onCancelClicked(View.OnClickListener {
                        eventsRelay.accept(19 to Unit)
                    })
            )
            if (deleteAccountSucceedDialog?.isShowing == true) {
                deleteAccountSucceedDialog?.setModels(models)
            } else {
                deleteAccountSucceedDialog = SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(textOnScreen.deleteAccountSucceedTitle)
                    .setContent(models)
                    .build()
                    .apply {
                        setOnDismissListener {
                            eventsRelay.accept(19 to Unit)
                        }
                        show()
                    }

            }
        } else {
            deleteAccountSucceedDialog?.dismiss()
            deleteAccountSucceedDialog = null
        }
    }

    override fun renderDeleteAccountError(
        isDeleteAccountErrorVisible: Boolean,
        textOnScreen: ProfileSettingsScreen.TextOnScreen
    ) {
        if (isDeleteAccountErrorVisible) {
            // Holds the error row; its button and the sheet's dismiss listener both send code 20.
            val models = listOf(
                DeleteAccountErrorDialogModelViewModel_()
                    .id("delete_account_error_dialog")
                    .description(textOnScreen.deleteAccountErrorDescription)
                    .button(textOnScreen.deleteAccountErrorButton)
                    .onCancelClicked(View.OnClickListener {
                        eventsRelay.accept(20 to Unit)
                    })
            )
            if (deleteAccountErrorDialog?.isShowing == true) {
                deleteAccountErrorDialog?.setModels(models)
            } else {
                deleteAccountErrorDialog = SparBottomSheetDialog.Builder(activity!!)
                    .setTitle(textOnScreen.deleteAccountErrorTitle)
                    .setContent(models)
                    .build()
                    .apply {
                        setOnDismissListener {
                            eventsRelay.accept(20 to Unit)
                        }
                        show()
                    }
            }
        } else {
            deleteAccountErrorDialog?.dismiss()
            deleteAccountErrorDialog = null
        }
    }

    override fun renderNotificationsDialog(
        isNotificationsDialogVisible: Boolean,
        isNotificationSwitchChecked: Boolean,
        notificationDialogTexts: ProfileSettingsScreen.NotificationDialogTexts
    ) {
        // The switch state picks one text set. For example, a checked switch uses pushAllowTitle,
        // pushAllowSettings and pushAllowExit, and an unchecked one uses the three pushDisable
        // texts.
        val alertDialogText = if (isNotificationSwitchChecked) notificationDialogTexts.pushAllowTitle
        else notificationDialogTexts.pushDisableTitle
        val btnPosText = if (isNotificationSwitchChecked) notificationDialogTexts.pushAllowSettings
        else notificationDialogTexts.pushDisableSettings
        val btnNegText = if (isNotificationSwitchChecked) notificationDialogTexts.pushAllowExit
        else notificationDialogTexts.pushDisableExit

        // Rebuilt on each call. Android dismisses the dialog after a button click, so the positive
        // button sends code 22 and then code 23 from the dismiss listener.
        notificationsDialog?.dismiss()
        notificationsDialog =
            if (isNotificationsDialogVisible) {
                ThemedAlertDialogBuilder(activity!!)
                    .setMessage(alertDialogText)
                    .setCancelable(false)
                    .setPositiveButton(
                        btnPosText
                    ) { _, _ ->
                        eventsRelay.accept(22 to Unit)
                    }
                    .setNegativeButton(
                        btnNegText
                    ) { _, _ ->
                        eventsRelay.accept(23 to Unit)
                    }
                    .setOnDismissListener {
                        eventsRelay.accept(23 to Unit)
                    }
                    .create()
                    .also(AlertDialog::show)
            } else null
    }

    override fun renderButtonSave(textOnScreen: ProfileSettingsScreen.TextOnScreen) {
        binding.profileSettingsSave.text = textOnScreen.buttonSaveText
    }

    override fun renderToolbar(textOnScreen: ProfileSettingsScreen.TextOnScreen) {
        binding.profileSettingsToolbarTitle.text = textOnScreen.toolbarTitle
        // While the screen key's flag is set, every renderToolbar call sends code 17, the same
        // event as confirming deletion, so the deletion is retried without showing the confirm
        // dialog.
        if (key<ProfileSettingsKey>().shouldRetryDeleteAccount) {
            eventsRelay.accept(17 to Unit)
        }
    }

    override fun createPresenter(): ProfileSettingsPresenter {
        // Resolved from the screen scope, which gets its modules and bindings from
        // createScopedConfig below.
        return screenScope.getInstance(ProfileSettingsPresenter::class.java)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
        override val presenterClass: Class<ProfileSettingsPresenter> = ProfileSettingsPresenter::class.java
        override fun screenModules(): List<Module> {
            // Installs DomainProfileModule into the screen scope.
            return listOf(DomainProfileModule())
        }

        override fun screenBindings(): ToothpickModuleBindings {
            return object : ToothpickModuleBindings {
                override fun bindInto(module: Module) {
                    // Within this screen's scope, SettingsOpener is bound to
                    // AndroidSettingsOpener.
                    module.bind(SettingsOpener::class.java).to(AndroidSettingsOpener::class.java)
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding = ProfileSettingsControllerBinding.inflate(inflater, container, false)

    override fun createStateRenderHelpers(): List<StateRenderer<ProfileSettingsScreen.ViewState>> {
        // No extra renderers; all rendering goes through renderViewState.
        return emptyList()
    }

    override fun handleBack(): Boolean {
        // Back goes to the presenter as code 1, and returning true reports the key as handled
        // here.
        eventsRelay.accept(1 to Unit)
        return true
    }

    /**
     * Built once with this controller as its target; renderViewState uses it.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()
}
