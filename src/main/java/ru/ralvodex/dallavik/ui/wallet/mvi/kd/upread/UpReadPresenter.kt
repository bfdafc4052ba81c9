/*
 * Runs a multi-page form screen as an MVI loop. createIntents turns model streams and view events
 * into ScreenAction values. reduceViewState passes each action it gets to actionsReducer, and the
 * process methods each return the next ViewState paired with an optional command that can yield a
 * follow-up action. UpdateForm builds the paged ListState and a values map keyed by field id.
 * Text, radio, mask and suggestion actions then edit the current page, while paging actions move
 * currentPage and keep the toolbar's back arrow in step. Submitting sets formSendToCommit; the
 * draft result then either routes onward through CheckBiometryMandatory or writes field errors
 * onto the pages and opens the page of the first error.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread

import ru.ralvodex.base.domain.core.util.mapError
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.config.ConfigApp
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.biometric.BiometricModel
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricResult
import ru.ralvodex.dallavik.domain.entities.wallet.forms.EditText
import ru.ralvodex.dallavik.domain.entities.wallet.forms.RadioGroup
import ru.ralvodex.dallavik.domain.entities.wallet.forms.StatusDraft
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Suggestions
import ru.ralvodex.dallavik.domain.wallet.UpreadModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.upread.list.entities.Suggestion
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.internal.Ref

/**
 * params drives two choices below. params.parameters decides whether the form type comes from the
 * screen parameters (InitDataRequest) or from the wallet state (GetFormFields).
 * params.needCreatePin decides whether Skip and CheckBiometryMandatory go through a command that
 * gets this presenter, or push the route straight away.
 */
class UpReadPresenter @Inject constructor(
    schedulers: AppSchedulers,
    val router: Router<Route, RouteContext>,
    val params: UpReadScreen.Params,
    @Named("interceptor") val walletModel: WalletModel,
    @Named("interceptor") val upreadModel: UpreadModel,
    val resourceReader: ResourceReader,
    val biometricModel: BiometricModel,
    val configApp: ConfigApp,
    val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<UpReadScreen.View, UpReadScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Holds the latest route for the biometric stream in createIntents. Because withLatestFrom
     * drops source items until its other source has emitted, a BiometricResult.Ok arriving before
     * any route is accepted here produces no BiometricOk action. BehaviorRelay keeps the last
     * route, so later Ok results reuse it.
     */
    val nextRouteRelay: BehaviorRelay<SparRoute> = BehaviorRelay.create<SparRoute>()
    /**
     * Built with this presenter as its receiver; reduceViewState delegates every action to it, and
     * it returns the same state-and-command pair the process methods produce.
     */
    val actionsReducer = ActionsReducer.Builder().receiver(this).build()
    /**
     * The form stream's withBootstrap block accepts Unit here, and each Unit becomes an
     * InitDataRequest carrying params.parameters. A PublishRelay stores nothing, so a Unit
     * accepted while nothing is subscribed to it is lost; its mapped stream is listed first in
     * createIntents.
     */
    val formBootstrapRelay: PublishRelay<Unit> = PublishRelay.create<Unit>()

    // Back arrow is shown past the first page, or on a single-page form not opened right after account creation or auth confirmation
    fun UpReadScreen.UpReadToolBar.applyBackArrow(currentPage: Int?, pageSize: Int?): UpReadScreen.UpReadToolBar {
        // A null currentPage counts as 0, and a null previous route name is swapped for an empty
        // string before the lookup. Worked cases: page 2 of 3 shows the arrow; page 1 of 3 hides
        // it; page 1 of 1 shows it unless the previous route is one of the two listed paths.
        val showBackArrow = (currentPage ?: 0) > 1 ||
            pageSize == 1 && !arrayOf(
                SparRoute.KDCreateAccountSuccess.path,
                SparRoute.KDConfirmAuth("", null).path
            ).contains(router.previousRouteName() ?: "")
        // The first constructor argument of UpReadToolBar is the icon (see processUpdateForm), so
        // only the icon changes and the other toolbar fields are kept.
        return copy(if (showBackArrow) R.drawable.ic_back_arrow_24 else null)
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Every model stream passes through mapError with a lambda that ignores the original
        // error, so any failure reaches the reducers as the error_occurred text. The process
        // methods then use that text as the error description. onTextChanged is observed twice:
        // once unfiltered as TextChanged, so typed values land at once, and once debounced as
        // GetFormSuggestion. For example, with a 300 ms timeout, typing "a" then "b" quickly gives
        // two TextChanged actions but a single suggestion request for "ab". Focus and clear-focus
        // events pass distinctUntilChanged, so an event equal to the previous one is dropped.
        return listOf(
            formBootstrapRelay.map { ScreenAction.InitDataRequest(params.parameters) },
            walletModel.walletState
                .map { it.mapError { resourceReader.getString(R.string.error_occurred) } }
                .map { ScreenAction.GetFormFields(it) },
            upreadModel.form
                .map { it.mapError { resourceReader.getString(R.string.error_occurred) } }
                .map { ScreenAction.UpdateForm(it) }
                .withBootstrap { formBootstrapRelay.accept(Unit) },
            upreadModel.upreadStatusRequest.map { ScreenAction.UpdateStatusRequest(it) },
            upreadModel.formDraft
                .map { it.mapError { resourceReader.getString(R.string.error_occurred) } }
                .map { ScreenAction.UpdateListState(it) }
                .withBootstrap { walletModel.reset() },
            upreadModel.requestIdAndVersion
                .map { it.mapError { resourceReader.getString(R.string.error_occurred) } }
                .map { ScreenAction.SendCommitForm(it) },
            intent { it.onBackPressed() }.map { ScreenAction.BackPressed },
            intent { it.onTextChanged() }
                .debounce(configApp.suggestionWaitingTimeout, TimeUnit.MILLISECONDS)
                .map { (fieldId, fieldIdInRadioGroup, text) -> ScreenAction.GetFormSuggestion(fieldId, fieldIdInRadioGroup, text) },
            upreadModel.suggestionState
                .map { it.mapError { resourceReader.getString(R.string.error_occurred) } }
                .map { ScreenAction.UpdateSuggestionState(it) },
            biometricModel.result().ofType(BiometricResult.Ok::class.java).withLatestFrom(
                nextRouteRelay,
                BiFunction<BiometricResult.Ok, SparRoute, ScreenAction> { _, route -> ScreenAction.BiometricOk(route) }
            ),
            intent { it.onRetryGetForm() }.map { ScreenAction.RetryGetForm },
            intent { it.onTextChanged() }.map { (fieldId, fieldIdInRadioGroup, text) ->
                ScreenAction.TextChanged(
                    fieldId = fieldId,
                    fieldIdInRadioGroup = fieldIdInRadioGroup,
                    text = text
                )
            },
            intent { it.onFocusChanged() }.distinctUntilChanged().map { (fieldId, hasSuggestion, isFocused) ->
                ScreenAction.FocusChanged(fieldId = fieldId, hasSuggestion = hasSuggestion, isFocused = isFocused)
            },
            intent { it.onClearFocus() }.distinctUntilChanged().map {
                ScreenAction.ClearFocus(it)
            },
            intent { it.onOtherFieldClicked() }.map { ScreenAction.OtherFieldClicked },
            intent { it.onSkip() }.map {
                ScreenAction.Skip
            },
            intent { it.onMaskFilled() }.map { (fieldId, nextFieldId) ->
                ScreenAction.MaskFilled(fieldId, nextFieldId)
            },
            intent { it.onDateFieldDismiss() }.map {
                ScreenAction.DateFieldDismiss
            },
            intent { it.onNextButtonClicked() }.map {
                ScreenAction.NextButtonClicked
            },
            intent { it.onRadioButtonSelected() }.map { (radioGroupId, radioFieldId, isSelected) ->
                ScreenAction.RadioButtonSelected(
                    radioGroupId = radioGroupId,
                    radioFieldId = radioFieldId,
                    isSelected = isSelected
                )
            },
            intent { it.onHideKeyboardDismiss() }.map {
                ScreenAction.HideKeyboardDismiss
            },
            intent { it.onSuggestionSelected() }.map { (fieldId, suggestion) ->
                ScreenAction.SuggestionSelected(fieldId, suggestion)
            },
            intent { it.onWriteToSupportButtonClicked() }.map {
                ScreenAction.WriteToSupportButton
            }
        )
    }

    /**
     * Leaves the screen only from page 1 or when no form is loaded; otherwise it steps one page
     * back. For example, page 3 of 4 becomes page 2 and keeps the arrow. Going from page 2 to page
     * 1 hides it, because pageSize is at least 2 here.
     */
    override fun processBackPressed(previousState: UpReadScreen.ViewState, action: ScreenAction.BackPressed): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {

        // With a null listState the first comparison is null == 1, which is false, so the isNull
        // check is what routes an unloaded screen to the account.
        if (previousState.listState?.currentPage == 1 || previousState.listState.isNull()) {
            // router.pushOrPopTo is evaluated here, while the state is being reduced, and its
            // result is handed to the command.
            return Pair(previousState.copy(clearFocus = true),
                UpReadPresenterProcessBackPressedCommand(router.pushOrPopTo(SparRoute.KDAccount), null))
        } else {
            // currentPage is changed first so that the paging indicator below is computed from the
            // page being shown.
            var listState = previousState.listState?.copy(currentPage = previousState.listState.currentPage - 1)
            with(listState) {
                // Inside with, this is the page-adjusted listState; the var is replaced by a copy
                // whose indicator matches that page.
                listState = this?.copy(pagingIndicator = getCurrentPagingIndicator(this))
            }
            return Pair(
                previousState.copy(
                    listState = listState,
                    clearFocus = true,
                    upReadToolBar = previousState.upReadToolBar?.applyBackArrow(
                        listState?.currentPage,
                        listState?.pageSize
                    )
                ), null
            )
        }
    }

    /**
     * State stays as it is; router.push runs now with the route carried by the action, which the
     * biometric stream took from nextRouteRelay.
     */
    override fun processBiometricOk(previousState: UpReadScreen.ViewState, action: ScreenAction.BiometricOk): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        return Pair(previousState, UpReadPresenterProcessBiometricOkCommand(router.push(action.nextRoute), null))
    }

    override fun processCheckBiometryMandatory(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.CheckBiometryMandatory
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // Reached as a follow-up from processSkip and processUpdateListState. With needCreatePin
        // set, the command gets this presenter and the action; otherwise the action's route is
        // pushed directly.
        val command = if (params.needCreatePin) {
            CheckBiometryMandatoryCommand1(this, null, action)
        } else {
            CheckBiometryMandatoryCommand2(router.push(action.route), null)
        }

        return Pair(previousState, command)
    }

    override fun processClearFocus(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.ClearFocus
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // Copies the view's clear-focus value into state unchanged; unlike other handlers, this
        // one can also set it to false or null.
        val textClearFocus = action.clearFocus
        return Pair(previousState.copy(clearFocus = textClearFocus), null)
    }

    override fun processDateFieldDismiss(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.DateFieldDismiss): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // Closing the date picker resets it to EMPTY and also requests clearing focus.
        return Pair(previousState.copy(datePicker = UpReadScreen.DatePicker.EMPTY, clearFocus = true), null)
    }

    override fun processFocusChanged(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.FocusChanged
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {

        // Gaining focus can open the date picker and emit a focus event; losing focus only updates
        // the page and hands off to a command.
        return if (action.isFocused) {
            // A focus event is emitted only for fields with suggestions; other fields get
            // focusedFieldId null.
            val fieldId = if (action.hasSuggestion) action.fieldId else null

            val events = fieldId?.let {
                SingleEvent(fieldId.toLong())
            }

            // Only fields on the current page are searched. The picker opens with the field's
            // value and hint when the focused field is a DateField. Every other case, including a
            // missing listState or field, gives DatePicker.EMPTY.
            val datePicker = previousState.listState?.getCurrentPage()?.getFields()?.
                firstOrNull { it.id == action.fieldId }?.let {
                if (it is UpReadScreen.Field.DateField)
                    UpReadScreen.DatePicker(action.fieldId, it.value, true, it.hint)
                else
                    UpReadScreen.DatePicker.EMPTY
            } ?: UpReadScreen.DatePicker.EMPTY

            Pair(
                previousState.copy(
                    listState = previousState.listState?.updateCurrentPage(FocusChangedReducer(action)),
                    datePicker = datePicker,
                    focusedFieldId = events
                ), null
            )
        } else {
            // On focus loss the command receives previousState and its values, taken before
            // FocusChangedTextReducer ran, not the updated state.
            Pair(
                previousState.copy(
                    listState = previousState.listState?.updateCurrentPage(FocusChangedTextReducer(action))
                ),
                FocusChangedCommand(this, null, previousState, previousState.values)
            )
        }
    }

    override fun processGetFormFields(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.GetFormFields
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            // Only the first form in the wallet content is used. It is applied only when the
            // screen was opened without parameters; with parameters, InitDataRequest supplies the
            // type instead. The list is cleared and upreadParameters recorded before the command
            // runs.
            action.state.isContent -> {
                val upreadFormAccount =
                    action.state.asContent().forms?.firstOrNull()
                if (upreadFormAccount != null && params.parameters == null) {
                    Pair(
                        previousState.copy(
                            error = null,
                            listState = null,
                            upreadParameters = UpReadScreen.UpreadFormRequest(
                                type = upreadFormAccount.type,
                                requestId = upreadFormAccount.requestId,
                                version = upreadFormAccount.version
                            )
                        ), GetFormFieldsCommand(this, null, upreadFormAccount)
                    )
                } else {
                    Pair(previousState, null)
                }
            }
            // Loading sets isLoading but keeps any earlier error and list.
            action.state.isLoading -> Pair(previousState.copy(isLoading = true), null)
            // The description is the error_occurred text set by mapError in createIntents.
            // isUpdate is false here, as in processUpdateForm, while the draft and commit error
            // paths use true.
            action.state.isError -> Pair(
                previousState.copy(
                    error = UpReadScreen.Error(
                        title = resourceReader.getString(ru.ralvodex.dallavik.ui.wallet.mvi.R.string.error_occurred),
                        description = action.state.error,
                        isUpdate = false
                    ),
                    listState = null,
                    datePicker = UpReadScreen.DatePicker.EMPTY
                ),
                null
            )
            else -> Pair(previousState, null)
        }
    }

    override fun processGetFormSuggestion(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.GetFormSuggestion
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {

        // isBlank also matches whitespace-only text such as "  ", so suggestions are cleared and
        // no request is made.
        return if (action.text.isBlank()) {
            Pair(
                previousState.copy(
                    listState = previousState.listState?.clearSuggestions()
                ),
                null
            )
        } else {

            // A radio sub-field id, when present, takes priority over the outer field id.
            val fieldId = action.fieldIdInRadioGroup ?: action.fieldId
            // A mutable holder is passed to the command. It is set to true only when a RadioField
            // or TextField on the current page has the resolved id and hasSuggestions. Fields on
            // other pages, other field types, or a missing listState leave it false.
            val hasSuggestion = Ref.BooleanRef()
            val groups = previousState.listState?.getCurrentPage()?.groups?.values
            groups?.forEach {
                it.fields.values.forEach { field ->
                    when {
                        field is UpReadScreen.Field.RadioField ->
                            if (field.id == fieldId && field.hasSuggestions) {
                                hasSuggestion.element = true
                            }
                        field is UpReadScreen.Field.TextField ->
                            if (field.id == fieldId && field.hasSuggestions) {
                                hasSuggestion.element = true
                            }
                    }
                }
            }

            Pair(
                previousState,
                GetFormSuggestionCommand(this, null, action, fieldId, hasSuggestion)
            )
        }
    }

    override fun processHideKeyboardDismiss(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.HideKeyboardDismiss): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // Clears the one-shot keyboard event once the view reports it was handled.
        return Pair(previousState.copy(hideKeyboard = null), null)
    }

    override fun processInitDataRequest(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.InitDataRequest
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // Stores the parsed parameters even when they are null. A null here leaves
        // upreadParameters empty until GetFormFields fills it, and processRetryGetForm then routes
        // to the account.
        val parameters = action.parameters?.getUpreadParameters()
        val command= if(parameters != null)
            InitDataRequestCommand1(this, null, parameters)
            else
            InitDataRequestCommand2(this, null)
        return Pair(
            previousState.copy(upreadParameters = parameters),command)
    }

    override fun processMaskFilled(previousState: UpReadScreen.ViewState,
                                   action: ScreenAction.MaskFilled): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // The reducer may fill this holder with the id of the field to focus next; if it stays
        // null, no focus event is emitted. With no listState the reducer never runs, so the holder
        // stays null too.
        val id = Ref.ObjectRef<Long?>()
        val listState = previousState.listState?.updateCurrentPage( MaskFilledReducer(action, id))
        return Pair(
            previousState.copy(
                listState = listState,
                focusedFieldId = id.element?.let {
                    SingleEvent(it)
                }
            ), null
        )
    }

    override fun processNextButtonClicked(previousState: UpReadScreen.ViewState, action: ScreenAction.NextButtonClicked): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // Equal page and size means the last page, so the form is submitted. For example, page 3
        // of 3 commits, while page 2 of 3 moves to 3. With no listState both sides are null and
        // equal, so this branch is taken.
        if(previousState.listState?.pageSize == previousState.listState?.currentPage) {
            return Pair(previousState.copy(formSendToCommit = true, clearFocus = true),
                NextButtonClickedCommand(this, null, previousState))
        } else {
            // Same step as processBackPressed but forward: the page changes first, then the
            // indicator is recomputed from the new page.
            var listState = previousState.listState?.copy(currentPage = previousState.listState.currentPage + 1)
            with(listState) {
                listState = this?.copy(pagingIndicator = getCurrentPagingIndicator(this))
            }
            return Pair(previousState.copy(listState = listState, clearFocus = true, upReadToolBar = previousState.upReadToolBar?.applyBackArrow(
                listState?.currentPage,
                listState?.pageSize)), null)
        }
    }

    override fun processOpenErrorPage(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.OpenErrorPage
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {

        // Reached as a follow-up from processUpdateListState. It jumps to the page of the first
        // error and stores positionField as fieldIdError. The indicator and back arrow are
        // recomputed for that page.
        val listState = previousState.listState?.copy(currentPage = action.pageNumberFirstError)
        return Pair(
            previousState.copy(
                listState = listState?.copy(pagingIndicator = getCurrentPagingIndicator(listState)),
                fieldIdError = action.positionField,
                upReadToolBar = previousState.upReadToolBar?.applyBackArrow(
                    listState?.currentPage,
                    listState?.pageSize
                )
            ),
            null
        )
    }

    override fun processOtherFieldClicked(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.OtherFieldClicked
    ):  Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {

        // A tap outside the form clears every suggestion list on the current page and asks the
        // view to hide the keyboard.
        return Pair(
            previousState.copy(
                listState = previousState.listState?.clearSuggestions(),
                hideKeyboard = SingleEvent(Unit)
            ),
            null
        )
    }

    override fun processRadioButtonSelected(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.RadioButtonSelected
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // Deselection events change nothing; only a newly selected option updates state.
        if (!action.isSelected) {
            return Pair(previousState, null)
        }
        // A copy of the old values is made so the reducer can write the selection into it without
        // mutating previousState; the new state and the command then share this same map.
        val map = mutableMapOf<Int, String>().apply {
            putAll(previousState.values)
        }
        val listState = previousState.listState?.updateCurrentPage( RadioButtonSelectedReducer(action, map))
        return Pair(previousState.copy(listState = listState, values = map),
            RadioButtonSelectedCommand(this, null, previousState, listState, map))
    }

    override fun processRetryGetForm(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.RetryGetForm
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {

        // Retrying needs a known form type. With one, the screen resets to loading with no values
        // or list; without one, the user is sent to the account.
        val type = previousState.upreadParameters?.type
        return if (type != null) {
            Pair(
                previousState.copy(isLoading = true, error = null, listState = null, values = emptyMap()),
                RetryGetFormCommand2(this, null, type)
            )
        } else {
            Pair(previousState, RetryGetFormCommand1(router.pushOrPopTo(SparRoute.KDAccount), null))
        }
    }

    override fun processSendCommitForm(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.SendCommitForm
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {

        // content.first and content.second are the form id and version, written into the list
        // state before committing.
        return if (action.state.isContent && action.state.content.isNotNull()) {
            val listState = previousState.listState
            val idAndVersion = action.state.asContent()
            // A listState without type cannot be committed, and the action is ignored; type comes
            // from upreadParameters when processUpdateForm ran.
            if (listState?.type != null) {
                Pair(
                    previousState.copy(
                        listState = listState.copy(
                            formId = action.state.content?.first,
                            version = action.state.content?.second
                        ),
                        formSendToCommit = true
                    ),
                    SendCommitFormCommand(
                        this,
                        null,
                        listState,
                        idAndVersion,
                        previousState
                    )
                )
            } else {
                Pair(previousState, null)
            }
        } else if (action.state.isError) {
            // A commit error drops the whole form and resets the commit flag and error field, with
            // isUpdate true.
            Pair(
                previousState.copy(
                    isLoading = false,
                    error = UpReadScreen.Error(
                        title = resourceReader.getString(ru.ralvodex.dallavik.ui.wallet.mvi.R.string.error_occurred),
                        description = action.state.error,
                        isUpdate = true
                    ),
                    listState = null,
                    datePicker = UpReadScreen.DatePicker.EMPTY,
                    formSendToCommit = false,
                    fieldIdError = null
                ),
                null
            )
        } else {
            Pair(previousState, null)
        }
    }

    override fun processSkip(previousState: UpReadScreen.ViewState, action: ScreenAction.Skip): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {

        // With needCreatePin set, skipping does not navigate here. It emits CheckBiometryMandatory
        // for the account route, which processCheckBiometryMandatory then handles.
        val command = if(params.needCreatePin){
            actionCommand(ScreenAction.CheckBiometryMandatory(SparRoute.KDAccount))
        } else {
            SkipCommand(router.pushOrPopTo(SparRoute.KDAccount), null)
        }
        return Pair(previousState, command)
    }

    override fun processSuggestionSelected(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.SuggestionSelected
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // Each tap on a suggestion is reported with the field id as a string before the state
        // changes.
        analyticsService.sendEvent(Event.EVENT_UPRID_HINT_CLICK, mapOf("field_id"  to action.fieldId.toString()))

        // Picks the field after the chosen one on the current page. takeLastWhile keeps the tail
        // after the last field with the chosen id, and firstOrNull takes its head. For example,
        // with fields 10, 11, 12 and choice 11 the tail is [12], so 12 gets focus; choosing 12
        // leaves an empty tail and no focus event. An id not on the page keeps every field, so the
        // first field gets focus.
        val fieldId = previousState.listState
            ?.getCurrentPage()
            ?.getFields()
            ?.takeLastWhile { it.id != action.fieldId }
            ?.firstOrNull()
            ?.id

        val events = fieldId?.let {
            SingleEvent(fieldId.toLong())
        }
        // The chosen value is applied through a follow-up TextChanged, so it passes through
        // processTextChanged like typed text.
        return Pair(
            previousState.copy(
                focusedFieldId = events
            ),
            actionCommand(
                ScreenAction.TextChanged(
                    fieldId = action.fieldId,
                    fieldIdInRadioGroup = null,
                    text = action.suggestion.value
                )
            )
        )
    }

    override fun processTextChanged(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.TextChanged
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {

        // A fresh map collects only the values the reducer changes. The plus below merges it over
        // the old values, with new entries winning: {5: "a"} + {5: "ab"} gives {5: "ab"}.
        val map = mutableMapOf<Int,String>()
        val listState = previousState.listState?.updateCurrentPage( TextChangedReducer(action, map))
        return Pair(
            previousState.copy(
                listState = listState,
                values = previousState.values + map
            ),
            null
        )
    }

    override fun processUpdateForm(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.UpdateForm
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // Built in two passes. First, every non-null field value on every page is copied. Then,
        // while the pages are mapped, each RadioGroup adds its selected entries, which replace any
        // earlier entry with the same key.
        val values = mutableMapOf<Int, String>()
        return when {
            action.state.isContent -> {
                val content = action.state.asContent()
                val fieldsInPages = content.pages
                fieldsInPages.values.forEach { page ->
                    page.groups.values.forEach { group ->
                        group.fields.entries.forEach { field ->
                            val value = field.value.value
                            if (value != null) {
                                values[field.key] = value
                            }
                        }
                    }
                }
                val title = content.title
                // type is not in the form content. It comes from upreadParameters, so it is null
                // unless InitDataRequest or GetFormFields set it first, and processSendCommitForm
                // then does nothing.
                val type = previousState.upreadParameters?.type
                val formId = content.id
                val version =
                    content.version
                val totalCount = content.pageCount
                val pages = fieldsInPages.map { (_, page) ->
                    val number = page.number
                    // A page without its own submit button text falls back to this literal.
                    val buttonText = page.submitButtonText ?: "Отправить"
                    val name = page.name.orEmpty()
                    val description = page.getPageDescription()
                    val groups = page.groups.mapValues { (_, group) ->
                        val groupId = group.id
                        val groupNumber = group.number
                        val pageId = group.pageId
                        // This title and the description below shadow the form title and page
                        // description inside this lambda only.
                        val title = group.getGroupTitle()
                        val description = group.getGroupDescription()
                        val fields = group.fields.mapValues { (_, field) ->
                            when (field) {
                                is EditText -> field.getTextField()
                                is RadioGroup -> {
                                    // Visibility checks from the whole form are applied both to
                                    // the stored selection and to the built radio group.
                                    values.putAll(field.getSelectedOperation(content.visibilityChecks, field.id))
                                    field.getRadioGroup(content.visibilityChecks)
                                }
                            }
                        }
                        UpReadScreen.GroupState(
                            groupId,
                            groupNumber, pageId, title, description, fields
                        )
                    }
                    UpReadScreen.PageState(number, name, description, groups, buttonText)
                }
                // Every freshly loaded form starts on page 1, and the paging indicator is computed
                // from that state right after it is built.
                val listState = UpReadScreen.ListState(
                    title = title,
                    pagingIndicator = UpReadScreen.PagingIndicator.EMPTY,
                    type = type,
                    formId = formId,
                    version = version,
                    currentPage = 1,
                    pageSize = totalCount,
                    pages = pages
                ).let { listState ->
                    listState.copy(pagingIndicator = getCurrentPagingIndicator(listState))
                }
                val pageSize = listState.pageSize
                // Opening right after account creation or auth confirmation switches the toolbar
                // text to skip instead of close.
                val doneTypeButton = arrayOf(
                    SparRoute.KDCreateAccountSuccess.path,
                    SparRoute.KDConfirmAuth("", null).path
                ).contains(router.previousRouteName() ?: "")
                val toolbarText =
                    if (doneTypeButton) resourceReader.getString(ru.ralvodex.dallavik.ui.wallet.mvi.R.string.skip)
                    else resourceReader.getString(ru.ralvodex.dallavik.ui.wallet.mvi.R.string.close)
                // The back arrow is set here only for a single-page form not reached from those
                // routes. This matches applyBackArrow on page 1. The second flag is true when the
                // screen follows those routes or the form has more than one page.
                val toolBarInfo = UpReadScreen.UpReadToolBar(
                    if (pageSize == 1 && !doneTypeButton) R.drawable.ic_back_arrow_24 else null,
                    doneTypeButton || pageSize > 1,
                    toolbarText
                )
                Pair(
                    previousState.copy(
                        isLoading = false,
                        error = null,
                        listState = listState,
                        values = values,
                        formSendToCommit = false,
                        upReadToolBar = toolBarInfo

                    ), null
                )
            }
            // Unlike GetFormFields, loading here also clears the error and the list.
            action.state.isLoading -> Pair(previousState.copy(isLoading = true, error = null, listState = null), null)
            action.state.isError -> Pair(
                previousState.copy(
                    isLoading = false,
                    error = UpReadScreen.Error(
                        title = resourceReader.getString(ru.ralvodex.dallavik.ui.wallet.mvi.R.string.error_occurred),
                        description = action.state.error,
                        isUpdate = false
                    ),
                    listState = null,
                    datePicker = UpReadScreen.DatePicker.EMPTY,
                    formSendToCommit = false
                ), null
            )
            else -> Pair(previousState, null)
        }
    }

    override fun processUpdateListState(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.UpdateListState
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        return when {
            action.state.isContent -> {

                // An Ok draft status while a commit is pending finishes the flow through
                // CheckBiometryMandatory towards the success route. An Ok status without a commit
                // only records the new request id and version.
                if (action.state.asContent().status == StatusDraft.Ok && previousState.formSendToCommit) {
                    Pair(
                        previousState,
                        actionCommand(
                            ScreenAction.CheckBiometryMandatory(
                                SparRoute.KDUpReadSuccess
                            )
                        )
                    )
                } else if (action.state.asContent().status == StatusDraft.Ok) {
                    val listState = previousState.listState?.copy(
                        formId = action.state.asContent().requestId,
                        version = action.state.asContent().version
                    )
                    Pair(
                        previousState.copy(
                            listState = listState
                        ), null
                    )
                } else {
                    // Only the first detail's field id can become the error to scroll to; the
                    // other details still get their messages on their fields.
                    val fieldId = action.state.asContent().details?.
                    map{it.fieldId}?.firstOrNull()
                    var id: Long? = null
                    var page: Int? = null
                    val listState = if(previousState.listState != null) {
                        previousState.listState.copy(
                            formId = action.state.asContent().requestId,
                            version = action.state.asContent().version,
                            pages = previousState.listState.pages.map { pages ->
                                pages.copy(
                                    groups = pages.groups.map { group ->

                                        group.key to group.value.copy(
                                            fields = group.value.fields.map { field ->
                                                field.key to when (field.value) {
                                                    is UpReadScreen.Field.TextField -> {
                                                        val errorField = action.state.asContent().details?.
                                                        firstOrNull{it.fieldId == (field.value as UpReadScreen.Field.TextField).id}
                                                        if(errorField != null) {
                                                            if(fieldId != null && fieldId == (field.value as UpReadScreen.Field.TextField).id) {
                                                                // The position id is the hash code of the field id's
                                                                // string form. Radio options below instead hash the
                                                                // option id followed by the group id.
                                                                id = errorField.fieldId.toString().hashCode().toLong()
                                                                page = pages.pageNum
                                                            }
                                                        }
                                                        (field.value as UpReadScreen.Field.TextField).copy(
                                                            error = errorField?.userMessage
                                                        )
                                                    }
                                                    is UpReadScreen.Field.RadioGroupField -> {
                                                        (field.value as UpReadScreen.Field.RadioGroupField).copy(
                                                            fields = (field.value as UpReadScreen.Field.RadioGroupField).fields.map {
                                                                // Radio options, like text and date fields, are always
                                                                // rewritten, with null when no detail matches.
                                                                var errorField = action.state.asContent().details?.
                                                                firstOrNull{errorField -> errorField.fieldId == it.id}
                                                                if(errorField.isNotNull()) {
                                                                    if(fieldId != null && fieldId == it.id) {
                                                                        // Concatenating the option id with the group id
                                                                        // separates options that share an id across groups.
                                                                        id = ("" + it.id + field.value.id).hashCode().toLong()
                                                                        page = pages.pageNum
                                                                    }
                                                                    it.copy(
                                                                        error = errorField?.userMessage
                                                                    )
                                                                } else {
                                                                    it.copy(error = null)
                                                                }
                                                            }
                                                        )
                                                    }
                                                    is UpReadScreen.Field.DateField -> {
                                                        val errorField = action.state.asContent().details?.
                                                        firstOrNull{it.fieldId == (field.value as UpReadScreen.Field.DateField).id}
                                                        if(errorField != null) {
                                                            if(fieldId != null && fieldId == (field.value as UpReadScreen.Field.DateField).id) {
                                                                id = errorField.fieldId.toString().hashCode().toLong()
                                                                page = pages.pageNum
                                                            }
                                                        }
                                                        (field.value as UpReadScreen.Field.DateField).copy(
                                                            error = errorField?.userMessage
                                                        )
                                                    }
                                                    else -> field.value
                                                }
                                            }.toMap()
                                        )
                                    }.toMap()
                                )
                            }
                        )
                    } else null
                    // The error page opens only during a commit; draft errors shown while editing
                    // do not move the page. id and page are locals changed inside lambdas, so
                    // Kotlin cannot smart-cast them, hence the !! operators. This val shadows the
                    // action parameter.
                    val action = if(page != null && id != null && previousState.formSendToCommit) {
                        actionCommand(
                            ScreenAction.OpenErrorPage(
                                positionField = id!!,
                                pageNumberFirstError = page!!
                            )
                        )
                    } else {
                        null
                    }
                    // formSendToCommit is reset even when no error page opens, so a later Ok draft
                    // result is not treated as a commit.
                    Pair(
                        previousState.copy(
                            listState = listState,
                            formSendToCommit = false,
                            fieldIdError = null
                        ), action
                    )
                }
            }
            // The draft stream's errors replace the form as in processSendCommitForm, with
            // isUpdate true.
            action.state.isError -> Pair(
                previousState.copy(
                    isLoading = false,
                    error = UpReadScreen.Error(
                        title = resourceReader.getString(ru.ralvodex.dallavik.ui.wallet.mvi.R.string.error_occurred),
                        description = action.state.error,
                        isUpdate = true
                    ),
                    listState = null,
                    datePicker = UpReadScreen.DatePicker.EMPTY,
                    formSendToCommit = false,
                    fieldIdError = null
                ),
                null
            )
            else -> {
                Pair(previousState, null)
            }
        }
    }

    override fun processUpdateStatusRequest(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.UpdateStatusRequest
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // The request status is stored as the model gives it.
        return Pair(
            previousState.copy(
                statusRequest = action.statusRequest
            ), null
        )
    }

    override fun processUpdateSuggestionState(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.UpdateSuggestionState
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {

        val stateData = action.suggestionState.content
        // Content with data replaces the current page's suggestions through SuggestionsReducer. An
        // error clears them, and loading or empty content keeps the list unchanged.
        val listState = if(action.suggestionState.isContent && stateData != null) {
            val suggestions = Suggestion.toSuggestionUi(stateData)
            previousState
                .listState
                ?.updateCurrentPage(SuggestionsReducer(stateData, suggestions))
        } else if(action.suggestionState.isError) {
            previousState.listState?.clearSuggestions()
        } else {
            previousState.listState
        }

        return Pair(
            previousState.copy(
                listState = listState
            ), null
        )
    }

    override fun processWriteToSupportButton(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction.WriteToSupportButton
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // pushReplacement is evaluated now, while the state is reduced, and the state itself is
        // left unchanged.
        return Pair(previousState, WriteToSupportButtonCommand(router.pushReplacement(
            SparRoute.AuthorizedSendMessage()), null))
    }

    override fun createInitialState(): UpReadScreen.ViewState =
        UpReadScreen.ViewState(
            isLoading = false,
            error = null,
            listState = null,
            values = emptyMap(),
            datePicker = UpReadScreen.DatePicker.EMPTY,
            formSendToCommit = false,
            clearFocus = null,
            statusRequest = null,
            fieldIdError = null,
            focusedFieldId = null,
            upReadToolBar = null,
            upreadParameters = null,
            hideKeyboard = null
        )

    override fun reduceViewState(
        previousState: UpReadScreen.ViewState,
        action: ScreenAction
    ): Pair<UpReadScreen.ViewState, (() -> ScreenAction?)?> {
        // Every action is passed to actionsReducer, which was built with this presenter as its
        // receiver, and its state-and-command pair is returned unchanged.
        return actionsReducer.reduce(previousState, action)
    }
}
