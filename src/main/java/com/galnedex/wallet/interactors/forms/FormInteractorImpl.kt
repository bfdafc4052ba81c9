/*
 * Implements FormInteractor by forwarding to FormsService to fetch forms, look up field
 * suggestions, and send a form's fields either as a draft or as a commit. Every method first calls
 * requireAuthorized and then turns the session id into a cookie token, throwing NotAuthorized when
 * there is none. The two send methods also need the user id and the account id stored in
 * WalletRepository, so an account must already be loaded. Draft and commit differ only in the
 * action sent, in how blank fields are treated and in how invalid data is handled.
 */
package com.galnedex.wallet.interactors.forms

import com.galnedex.wallet.data.manager.session.SessionManager
import com.galnedex.wallet.data.network.dto.requests.toDTO
import com.galnedex.wallet.data.network.features.forms.FormsService
import com.galnedex.wallet.data.network.sessionToCookie
import com.galnedex.wallet.data.repository.WalletRepository
import com.galnedex.wallet.domain.forms.Form
import com.galnedex.wallet.domain.forms.FormDraft
import com.galnedex.wallet.domain.forms.toDomain
import com.galnedex.wallet.interactors.user.UserInteractor
import unnamed.ErrorMessage

class FormInteractorImpl(
    private val sessionManager: SessionManager,
    private val userInteractor: UserInteractor,
    private val formsService: FormsService,
    private val walletRepository: WalletRepository
) : FormInteractor {

    override suspend fun getForm(type: String?, formId: Int?, version: Int?): Form {
        userInteractor.requireAuthorized()
        val token = sessionManager.sessionId?.sessionToCookie
            ?: throw ErrorMessage.Client.NotAuthorized()
        val formDTO = formsService.getForm(type, token, formId, version)

        return formDTO.validationForm()
    }

    override suspend fun getFormSuggestions(fieldId: Int, value: String): Map<Int, String> {
        userInteractor.requireAuthorized()
        val token = sessionManager.sessionId?.sessionToCookie
            ?: throw ErrorMessage.Client.NotAuthorized()

        val response = formsService.getFormSuggestion(
            session = token,
            fieldId = fieldId,
            value = value
        ).suggestions

        // Keys are suggestion ids, and if the response repeats an id, the later value wins.
        return response.associate { it.id to it.value }
    }

    override suspend fun sendFormDraft(
        type: String,
        formId: Int?,
        version: Int?,
        draftFields: Map<Int, String>
    ): FormDraft {
        userInteractor.requireAuthorized()
        val token = sessionManager.sessionId?.sessionToCookie
            ?: throw ErrorMessage.Client.NotAuthorized()
        // This is checked after the token, so a missing session reports NotAuthorized before
        // Authorization or NoAccount.
        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()
        val accountId = walletRepository.account?.id ?: throw ErrorMessage.Client.NoAccount()

        // Values that are empty or whitespace-only are dropped before sending, so for {1="a", 2="
        // "} only field 1 is sent.
        val formSubmitResponse = formsService.sendForm(
            sessionId = token,
            requestId = formId,
            type = type,
            userId = userId,
            accountId = accountId,
            version = version,
            action = FormsService.FormAction.draft,
            fieldsDraftRequest = draftFields
                .filterValues { !it.isBlank() }
                .toDTO()
        )
        return formSubmitResponse.toDomain()
    }

    override suspend fun sendFormCommit(
        type: String,
        formId: Int?,
        version: Int?,
        draftFields: Map<Int, String>
    ): FormDraft {
        userInteractor.requireAuthorized()
        val token = sessionManager.sessionId?.sessionToCookie
            ?: throw ErrorMessage.Client.NotAuthorized()
        val userId = walletRepository.userId ?: throw ErrorMessage.Client.Authorization()
        val accountId = walletRepository.account?.id ?: throw ErrorMessage.Client.NoAccount()
        // Invalid form data still carries a draft response, which is used as the result
        val formSubmitResponse = try {
            // A commit sends every field unfiltered, blank ones included, unlike sendFormDraft.
            formsService.sendForm(
                sessionId = token,
                requestId = formId,
                type = type,
                userId = userId,
                accountId = accountId,
                version = version,
                action = FormsService.FormAction.commit,
                fieldsDraftRequest = draftFields.toDTO()
            )
        } catch (e: ErrorMessage.Client.NotValidFormData) {
            // Any other exception propagates to the caller.
            e.data
        }

        return formSubmitResponse.toDomain()
    }
}
