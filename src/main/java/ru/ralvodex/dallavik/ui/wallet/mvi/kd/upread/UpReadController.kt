/*
 * Runs a form screen under an MVI presenter. Clicks from the view and from the list cells are
 * pushed into eventsRelay as pairs of event id and payload, and each presenter-facing on* method
 * exposes the stream for one id. New states go to viewStateDiffDispatcher, which has this
 * controller as its target, together with the previous state. The form is built by
 * UpReadEpoxyController from the list state, and ModelBuildScrollListener scrolls to a field once
 * a model build finishes. The single tracked date dialog is dismissed on errors, when focus is
 * cleared, and when the view is destroyed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.OnModelBuildFinishedListener

import io.reactivex.Observable

import java.util.Date

import org.threeten.bp.LocalDate

import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.biometric.di.DomainBiometricModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainUpreadModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.UpreadInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.formatAsSimpleLongDate
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.core.utils.sparFormat2LocalDate
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.databinding.UpreadControllerBinding
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.UpReadEpoxyController
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion

import toothpick.config.Module

internal class UpReadController : ScopedMviController<UpReadScreen.ViewState, UpReadScreen.View, UpReadPresenter>(),
    UpReadScreen.Renderer,
    UpReadScreen.View {

    /**
     * Created in initializeView and set to null in onDestroyView, so list renders that arrive with
     * no view skip the list work.
     */
    private var epoxyController: UpReadEpoxyController? = null
    /**
     * Holds at most one date dialog. Dismissing it fires the dismiss listener set in
     * renderDatePicker.
     */
    private var dialog: AlertDialog? = null
    private val viewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): ViewBinding = UpreadControllerBinding.inflate(inflater, container, false)

    override fun initializeView(rootView: View) {
        // Shares eventsRelay with the list cells, so field events reach the same on* streams as
        // toolbar and button events.
        epoxyController = UpReadEpoxyController(eventsRelay).also { binding.upreadList.setController(it) }
        binding.skip.setOnClickListener { eventsRelay.accept(EVENT_SKIP to Unit) }
        binding.toolbar.setNavigationOnClickListener { eventsRelay.accept(EVENT_BACK_BUTTON to Unit) }
        binding.errorView.setCloseButtonClickListener { eventsRelay.accept(EVENT_BACK_BUTTON to Unit) }
        binding.errorView.setRetryButtonClickListener { eventsRelay.accept(EVENT_RETRY_GET_FORM to Unit) }
        val root = binding.root
        // Runs on every layout pass and records whether the soft keyboard inset is visible.
        // renderList reads this flag to choose the scroll delay.
        root.viewTreeObserver.addOnGlobalLayoutListener {
            suppressScrollDelay =
                ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        // Returns false so the toolbar still handles the touch normally while
        // EVENT_OTHER_FILED_CLICKED is reported.
        binding.toolbar.setOnTouchListener { _, _ ->
            eventsRelay.accept(EVENT_OTHER_FILED_CLICKED to Unit)
            false
        }
    }

    override fun onDestroyView(view: View) {
        epoxyController = null
        // Dismissing here also fires the dialog's dismiss listener, so an open picker still sends
        // EVENT_DATE_DISMISS unless Save or Cancel already sent it.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView(view)
    }

    override fun createPresenter(): UpReadPresenter = screenScope.getInstance(UpReadPresenter::class.java)

    override fun renderViewState(viewState: UpReadScreen.ViewState) {
        val previousViewState = previousViewState
        viewStateDiffDispatcher.dispatch(viewState, previousViewState)
    }

    override fun createScopedConfig(): ScopedMviController.ScopedConfig {
        return object : ScopedMviController.ScopedConfig {
            override fun screenModules(): List<Module> = listOf(
                DomainBiometricModule(),
                DomainWalletModule(),
                WalletInterceptorModule(),
                DomainUpreadModule(),
                UpreadInterceptorModule()
            )

            override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
                override fun bindInto(module: Module) {
                    // Screen parameters come from the navigation key and are combined with this
                    // controller's default scope name.
                    val params: UpReadKey = key()
                    module.bind(UpReadScreen.Params::class.java)
                        .toInstance(
                            UpReadScreen.Params(
                                parameters = params.parameters,
                                needCreatePin = params.needCreatePin,
                                scopeName = defaultScreenScopeName
                            )
                        )
                }
            }

            override val presenterClass: Class<*> = UpReadPresenter::class.java
        }
    }

    override fun onWriteToSupportButtonClicked(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_WRITE_TO_SUPPORT_BUTTON_CLICKED)

    override fun onRetryGetForm(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_RETRY_GET_FORM)

    override fun onSkip(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_SKIP)

    override fun onBackPressed(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_BACK_BUTTON)

    /**
     * Returns true to consume the system back press. What back does is left to the presenter,
     * through onBackPressed.
     */
    override fun handleBack(): Boolean {
        eventsRelay.accept(EVENT_BACK_BUTTON to Unit)
        return true
    }

    override fun onNextButtonClicked(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_CONFIRM_BUTTON_CLICKED)

    /**
     * The payload is the field id, an optional int and the text. Date picks send null as the
     * middle value.
     */
    override fun onTextChanged(): Observable<Triple<Int, Int?, String>> =
        eventsRelay.filterEvents(EVENT_TEXT_INPUT)

    override fun onClearFocus(): Observable<Boolean> =
        eventsRelay.filterEvents(EVENT_CLEAR_FOCUS)

    override fun onSuggestionSelected(): Observable<Pair<Int, Suggestion>> =
        eventsRelay.filterEvents(EVENT_SUGGESTION_SELECTED)

    /**
     * distinctUntilChanged drops a repeat of the same triple, so the presenter only sees changes.
     */
    override fun onFocusChanged(): Observable<Triple<Int, Boolean, Boolean>> =
        eventsRelay.filterEvents<Triple<Int, Boolean, Boolean>>(EVENT_FOCUS_CHANGE).distinctUntilChanged()

    override fun onDateFieldDismiss(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_DATE_DISMISS)

    override fun onRadioButtonSelected(): Observable<Triple<Int, Int, Boolean>> =
        eventsRelay.filterEvents(EVENT_RADIOBUTTON_SELECTED)

    override fun onMaskFilled(): Observable<Pair<Int, Int>> =
        eventsRelay.filterEvents(EVENT_MASK_FILLED)

    /**
     * Every toolbar touch feeds this stream, and one gesture can deliver several touches. For that
     * reason it uses filterDebounced instead of filterEvents.
     */
    override fun onOtherFieldClicked(): Observable<Unit> =
        eventsRelay.filterDebounced(EVENT_OTHER_FILED_CLICKED)

    override fun onHideKeyboardDismiss(): Observable<Unit> =
        eventsRelay.filterEvents(EVENT_HIDE_KEYBOARD_DISMISS)

    override fun renderUpReadToolbar(upReadToolBar: UpReadScreen.UpReadToolBar?) {
        // A null toolbar state leaves the toolbar as it is. A null toolbarBackResId clears the
        // navigation icon.
        upReadToolBar?.let {
            binding.toolbar.navigationIcon =
                it.toolbarBackResId?.let { id -> ContextCompat.getDrawable(activity!!, id) }
            binding.skip.text = it.skipText
            binding.skip.isVisible = it.skipIsVisible
        }
    }

    override fun renderDatePicker(datePicker: UpReadScreen.DatePicker) {
        if (datePicker.isVisible) {
            // Without a field id no dialog is shown, and any earlier dialog is left untouched.
            val fieldId = datePicker.fieldId?.toInt() ?: return
            val date = datePicker.value?.let { it.sparFormat2LocalDate() }
            // Set by Save or Cancel so the dismiss listener does not send EVENT_DATE_DISMISS a
            // second time.
            var dismissSent = false
            // Sends the picked date as text input for this field, then the dismiss event.
            val positiveListener: (LocalDate) -> Unit = { calendar ->
                eventsRelay.accept(EVENT_TEXT_INPUT to Triple(fieldId, null, calendar.formatAsSimpleLongDate()))
                eventsRelay.accept(EVENT_DATE_DISMISS to Unit)
                dismissSent = true
            }
            val negativeListener = { ->
                eventsRelay.accept(EVENT_DATE_DISMISS to Unit)
                dismissSent = true
            }
            val layoutInflater: View =
                LayoutInflater.from(activity!!).inflate(R.layout.common_holo_datepicker, null)
            val datePickers: DatePicker = layoutInflater.findViewById<DatePicker>(R.id.datepicker)!!
            // Pre-selects the stored date and shifts its month into the picker's zero-based range:
            // a monthValue of 3 becomes month 2.
            date?.let { datePickers.updateDate(it.year, it.monthValue - 1, it.dayOfMonth) }
            // Caps the picker at the current time, so future days cannot be chosen.
            datePickers.maxDate = Date().time
            dialog = ThemedAlertDialogBuilder(activity!!)
                .setView(layoutInflater)
                .setTitle(datePicker.hint ?: "")
                .setPositiveButton(R.string.save) { _, _ ->
                    // DatePicker months are zero-based
                    positiveListener(LocalDate.of(datePickers.year, datePickers.month + 1, datePickers.dayOfMonth))
                }
                .setNegativeButton(R.string.cancel) { _, _ -> negativeListener.invoke() }
                .create()
            dialog?.show()
            // Fires on every dismissal; Save and Cancel have already sent EVENT_DATE_DISMISS, so
            // only other dismissals, such as the dismiss() calls elsewhere, send it here.
            dialog?.setOnDismissListener { if (!dismissSent) eventsRelay.accept(EVENT_DATE_DISMISS to Unit) }
        } else {
            // Hiding the picker through state dismisses it. The listener then sends
            // EVENT_DATE_DISMISS if no button already did.
            dialog?.dismiss()
            dialog = null
        }
    }

    // True while the soft keyboard is shown: the focused field is then scrolled to without waiting
    var suppressScrollDelay: Boolean = false


    override fun renderList(
        listState: UpReadScreen.ListState?,
        formSendToCommit: Boolean,
        isLoading: Boolean,
        focusedFieldId: SingleEvent<Long>?
    ) {
        epoxyController?.setData(listState, formSendToCommit, isLoading)
        // The scroll listener is attached after setData. It acts when a model build finishes and
        // removes itself only once the field's model is found.
        focusedFieldId?.getValue()?.let { fieldId ->
            epoxyController?.let {
                // With the keyboard shown, the scroll happens at once. Otherwise it is posted 500
                // ms later, so for example a focus request made while the keyboard is hidden
                // scrolls half a second after the build.
                it.addModelBuildListener(
                    ModelBuildScrollListener(
                        binding.upreadList,
                        it,
                        fieldId,
                        if (suppressScrollDelay) true to null else true to 500L
                    )
                )
            }
        }
    }

    override fun renderIsLoading(isLoading: Boolean) {
        // The form and the loader are never visible together.
        binding.form.isVisible = !isLoading
        binding.loader.isVisible = isLoading
    }

    override fun renderError(error: UpReadScreen.Error?) {
        // The error view's visibility follows the presence of an error. Showing an error also
        // closes any open date dialog.
        binding.errorView.isVisible = error.isNotNull()
        error?.let {
            dialog?.dismiss()
            dialog = null
            binding.errorView.setTitle(it.title)
            it.description?.let { description -> binding.errorView.setDescription(description) }
            // Retry is offered only for errors flagged isUpdate.
            binding.errorView.setRetryButtonVisible(it.isUpdate)
            binding.errorView.setWriteToSupportButtonClickListener {
                eventsRelay.accept(EVENT_WRITE_TO_SUPPORT_BUTTON_CLICKED to Unit)
            }
        }
    }

    override fun renderErrorPaging(fieldIdError: Long?) {
        fieldIdError?.let { fieldId ->
            epoxyController?.let {
                // Passing null options makes the listener use smoothScrollToPosition instead of an
                // offset jump.
                it.addModelBuildListener(ModelBuildScrollListener(binding.upreadList, it, fieldId, null))
            }
        }
    }

    override fun renderClearFocus(clearFocus: Boolean?) {
        if (clearFocus == true) {
            binding.upreadList.clearFocus()
            // After focus is cleared, false is reported back through onClearFocus. Any date picker
            // is closed, which in turn fires its dismiss event.
            eventsRelay.accept(EVENT_CLEAR_FOCUS to false)
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun renderHideKeyboard(hideKeyboard: SingleEvent<Unit>?) {
        if (hideKeyboard != null) activity!!.hideKeyboard()
        // Sent on every call, including calls with no hide request.
        eventsRelay.accept(EVENT_HIDE_KEYBOARD_DISMISS to Unit)
    }

    private val binding: UpreadControllerBinding
        get() = viewBinding as UpreadControllerBinding

    /**
     * Scrolls the list to one field after a model build, then unregisters itself. scrollOptions
     * selects the scroll style: null gives a smooth scroll, while a true first value gives a
     * layout-manager jump, delayed by the second value in ms when that value is set.
     */
    private class ModelBuildScrollListener(
        val list: EpoxyRecyclerView,
        val epoxyController: EpoxyController,
        val modelId: Long,
        val scrollOptions: Pair<Boolean, Long?>?
    ) : OnModelBuildFinishedListener {
        override fun onModelBuildFinished(result: DiffResult) {
            // Model ids are looked up as the hash of the field id's decimal string. For field 7,
            // "7".hashCode() is 55, so id 55 is requested. If no model matches, the listener stays
            // registered and tries again after the next build.
            epoxyController.adapter.getModelById(modelId.toString().hashCode().toLong())?.let { model ->
                val position = epoxyController.adapter.getModelPosition(model)
                val useLayoutManager = scrollOptions?.first == true
                if (useLayoutManager) {
                    val layoutManager = list.layoutManager as LinearLayoutManager
                    scrollOptions?.second?.let {
                        // Puts the field's item at the top of the list, with zero offset.
                        list.postDelayed({ layoutManager.scrollToPositionWithOffset(position, 0) }, it)
                    } ?: layoutManager.scrollToPositionWithOffset(position, 0)
                } else {
                    list.smoothScrollToPosition(position)
                }
                // Removed only after a successful lookup, so each listener scrolls at most once.
                epoxyController.removeModelBuildListener(this)
            }
        }
    }
}
