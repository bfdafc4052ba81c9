/*
 * Drives a wallet form as a reactive model: public methods enqueue UpreadRequest values through
 * scheduleRequest, and createCommand turns each request into an Observable of UpreadAction, either
 * as a repository call wrapped into LCE events or as an immediate action. reduceState then folds
 * each action into a new copy of UpreadState, and the exposed observables slice stateChanges into
 * one stream per state field. The send methods enqueue a status of IsSend ahead of their network
 * request, and the reducer sets the status back to None once a result is no longer loading. Draft
 * sends also remember the sent version in previousVersion, so that a repeated send of the same
 * version can be skipped.
 */
package ru.ralvodex.dallavik.domain.wallet

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Suggestions
import ru.ralvodex.dallavik.repository.wallet.UpreadRepository

class UpreadModelImpl @Inject constructor(
        schedulers: AppSchedulers,
        upreadRepository: UpreadRepository
) : ReactiveModel<UpreadState, UpreadRequest, UpreadAction>(
        UpreadState(), schedulers
), UpreadModel {
    val repository: UpreadRepository = upreadRepository

    /**
     * The filter keeps the following !! from meeting a null form, and distinctUntilChanged stops
     * re-emission when other state fields change while the form stays equal.
     */
    private val formState: Observable<LceStateGeneric<Form, Throwable>> =
            stateChanges.filter { it.form != null }.map { it.form!! }.distinctUntilChanged()

    private val formDraftState: Observable<LceStateGeneric<FormDraft, Throwable>> =
            stateChanges.filter { it.formDraft != null }.map { it.formDraft!! }.distinctUntilChanged()

    /**
     * The pair holds requestId first and version second, as built in the GetRequestIdAndVersion
     * command.
     */
    private val requestIdAndVersionState: Observable<LceStateGeneric<Pair<Int, Int>, Throwable>> =
            stateChanges.filter { it.requestIdAndVersion != null }.map { it.requestIdAndVersion!! }.distinctUntilChanged()

    private val statusRequestState: Observable<StatusRequest> =
            stateChanges.filter { it.statusRequest != null }.map { it.statusRequest!! }.distinctUntilChanged()

    override val form = formState

    override fun getFormSuggestion(fieldId: Int, value: String) {
        scheduleRequest(UpreadRequest.GetFormSuggestion(fieldId, value))
    }

    override val requestIdAndVersion = requestIdAndVersionState

    /**
     * This getter builds a new filtered chain on every access, unlike the stream fields above,
     * which are built once.
     */
    override val suggestionState: Observable<LceStateGeneric<Suggestions, Throwable>>
        get() = stateChanges.filter { it.suggestionState != null }.map { it.suggestionState!! }.distinctUntilChanged()

    override fun sendCommitForm(
            type: String,
            formId: Int,
            version: Int?,
            draftFields: Map<Int, String>
    ) {
        // IsSend is scheduled before the commit request, so observers of upreadStatusRequest can
        // see the send start before any result arrives.
        scheduleRequest(UpreadRequest.SetStatusRequest(StatusRequest.IsSend))
        scheduleRequest(UpreadRequest.SendCommitForm(type, formId, version, draftFields))
    }

    override fun sendDraftForm(
            type: String,
            formId: Int?,
            version: Int?,
            draftFields: Map<Int, String>
    ) {
        scheduleRequest(UpreadRequest.SetStatusRequest(StatusRequest.IsSend))
        scheduleRequest(UpreadRequest.SendDraftForm(type, formId, version, draftFields))
        // Stores the sent version as previousVersion, which later SendDraftForm commands compare
        // against to decide whether to skip the request.
        scheduleRequest(UpreadRequest.SetVersion(version))
    }

    override fun createCommand(
            request: UpreadRequest,
            state: UpreadState
    ): Observable<UpreadAction> {
        return when (request) {
            is UpreadRequest.GetForm -> {
                repository.getForm(request.type, request.requestId, request.version)
                        .toLceEventObservable { UpreadAction.FormFieldsUpdate(it) }
            }
            is UpreadRequest.SendDraftForm -> {
                with(request) {
                    // The repository is called only when the version is null or differs from the
                    // last one recorded. For example, a previousVersion of 3 with version 3 yields
                    // DoNothing, while version 4 or a null version sends the draft.
                    if (state.previousVersion != version || version == null) {
                        repository.getDraftForm(type, formId, version, draftFields)
                                .toLceEventObservable { UpreadAction.FormDraftUpdate(it) }
                    } else {
                        Observable.just(UpreadAction.DoNothing)
                    }
                }
            }
            is UpreadRequest.SendCommitForm -> {
                repository.getCommitForm(request.type, request.formId, request.version, request.draftFields)
                        .toLceEventObservable { UpreadAction.FormCommitUpdate(it) }
            }
            is UpreadRequest.GetRequestIdAndVersion -> {
                // This reuses the draft endpoint with a null form id and a null version, then
                // keeps only the requestId and version of the result.
                repository.getDraftForm(request.type, null, null, request.draftFields)
                        .map { it.requestId to it.version }
                        .toLceEventObservable { UpreadAction.RequestIdAndVersionUpdate(it) }
            }
            is UpreadRequest.GetFormSuggestion -> {
                repository.getFormSuggestion(request.fieldId, request.value)
                        .toLceEventObservable { UpreadAction.UpdateFormSuggestion(it) }
            }
            // Reset is matched without is because the branch compares against a single value
            // rather than a type.
            UpreadRequest.Reset -> {
                Observable.just(UpreadAction.Reset)
            }
            is UpreadRequest.SetStatusRequest->{
                Observable.just(UpreadAction.SetStatusRequest(request.statusRequest))
            }
            is UpreadRequest.SetVersion->{
                Observable.just(UpreadAction.UpdateVersion(request.version))
            }
        }
    }

    override fun getForm(type: String?, requestId: Int?, version: Int?) {
        scheduleRequest(UpreadRequest.GetForm(type, requestId, version))
    }

    override fun getRequestIdAndVersion(type: String, draftFields: Map<Int, String>) {
        scheduleRequest(UpreadRequest.SetStatusRequest(StatusRequest.IsSend))
        scheduleRequest(UpreadRequest.GetRequestIdAndVersion(type, draftFields))
    }

    override fun reduceState(
            previousState: UpreadState,
            action: UpreadAction
    ): UpreadState {
        // Each branch returns a copy of the state or the previous state itself, so fields that an
        // action does not touch keep their earlier values.
        return when (action) {
            is UpreadAction.FormFieldsUpdate -> previousState.copy(
                    form = action.state,
                    statusRequest = StatusRequest.None
            )
            is UpreadAction.UpdateVersion -> previousState.copy(previousVersion = action.version)
            is UpreadAction.DoNothing -> previousState
            is UpreadAction.UpdateFormSuggestion -> previousState.copy(suggestionState = action.suggestionState)
            is UpreadAction.FormDraftUpdate -> if (action.formDraft.isLoading) {
                // While the draft is still loading, the status stays IsSend and previousVersion is
                // kept.
                previousState.copy(
                        formDraft = action.formDraft,
                        statusRequest = StatusRequest.IsSend
                )
            } else {
                // a finished draft request also clears the remembered version
                previousState.copy(
                        formDraft = action.formDraft,
                        statusRequest = StatusRequest.None,
                        previousVersion = null
                )
            }
            is UpreadAction.Reset -> {
                // Replaces the whole state with defaults, which also clears previousVersion, so
                // the next draft send is never skipped.
                UpreadState()
            }
            is UpreadAction.FormCommitUpdate -> previousState.copy(
                    formDraft = action.formDraft,
                    statusRequest = if (action.formDraft.isLoading) StatusRequest.IsSend else StatusRequest.None
            )
            is UpreadAction.RequestIdAndVersionUpdate -> previousState.copy(
                    requestIdAndVersion = action.requestIdAndVersion,
                    statusRequest = if (action.requestIdAndVersion.isLoading) StatusRequest.IsSend else StatusRequest.None
            )
            is UpreadAction.SetStatusRequest -> {
                // This is the only branch that sets the status directly from a request rather than
                // deriving it from a loading flag.
                previousState.copy(statusRequest = action.statusRequest)
            }
        }
    }

    override val formDraft=formDraftState

    override val upreadStatusRequest=statusRequestState

    /**
     * Reset goes through the request queue like every other change instead of replacing the state
     * directly.
     */
    override fun reset() {
        scheduleRequest(UpreadRequest.Reset)
    }


}
