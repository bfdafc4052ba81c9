/*
 * Wraps an UpreadModel so its form workflow gets the shared authorization check. Commands for
 * fetching, drafting, committing and suggesting forms go straight to the wrapped upreadModel,
 * which reports results on its state observables. Those LceStateGeneric streams are returned
 * through intercept(). Their items therefore arrive on the UI scheduler, and an unauthorized or
 * deprecated-version item runs getNextAction. The status-request stream is a plain stream and
 * bypasses that check.
 */
package ru.ralvodex.dallavik.domain.wallet.interceptor

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Suggestions
import ru.ralvodex.dallavik.domain.wallet.StatusRequest
import ru.ralvodex.dallavik.domain.wallet.UpreadModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel

// interceptor decorator for UpreadModel
class UpreadInterceptor @Inject constructor(
    appSchedulers: AppSchedulers,
    deeplinksModel: DeeplinksModel,
    router: @JvmSuppressWildcards Router<Route, RouteContext>,
    @Named("wallet") walletModel: WalletModel,
    @Named("upread") val upreadModel: UpreadModel
) : BaseInterceptor(appSchedulers, walletModel, deeplinksModel, router), UpreadModel {

    override val form: Observable<LceStateGeneric<Form, Throwable>>
        get() = upreadModel.form.intercept()

    override fun getFormSuggestion(fieldId: Int, value: String) {
        upreadModel.getFormSuggestion(fieldId, value)
    }

    override val requestIdAndVersion: Observable<LceStateGeneric<Pair<Int, Int>, Throwable>>
        get() = upreadModel.requestIdAndVersion.intercept()


    /**
     * Forwards unchanged. Here formId is required and version may be null, while sendDraftForm
     * below also accepts a null formId.
     */
    override fun sendCommitForm(type: String, formId: Int, version: Int?, draftFields: Map<Int, String>) {
        upreadModel.sendCommitForm(type, formId, version, draftFields)
    }

    override fun sendDraftForm(type: String, formId: Int?, version: Int?, draftFields: Map<Int, String>) {
        upreadModel.sendDraftForm(type, formId, version, draftFields)
    }

    override fun getForm(type: String?, requestId: Int?, version: Int?) {
        upreadModel.getForm(type, requestId, version)
    }

    override fun getRequestIdAndVersion(type: String, draftFields: Map<Int, String>) {
        upreadModel.getRequestIdAndVersion(type, draftFields)
    }

    override val formDraft: Observable<LceStateGeneric<FormDraft, Throwable>>
        get() = upreadModel.formDraft.intercept()


    override val suggestionState: Observable<LceStateGeneric<Suggestions, Throwable>>
        get() = upreadModel.suggestionState.intercept()

    /**
     * Not wrapped by intercept(), so status items skip both the authorization check and the
     * UI-scheduler switch.
     */
    override val upreadStatusRequest: Observable<StatusRequest>
        get() = upreadModel.upreadStatusRequest

    /**
     * Resets only the wrapped upread model. The session reset in getNextAction goes to walletModel
     * instead.
     */
    override fun reset() {
        upreadModel.reset()
    }

}
