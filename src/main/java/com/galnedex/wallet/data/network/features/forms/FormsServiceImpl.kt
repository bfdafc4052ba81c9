/*
 * Implements the form operations against the network by forwarding each call to one FormsApi
 * method inside runBlockAndGetData, and returns what that call yields. The class holds no state
 * besides the api reference, so calls are independent and may run in any order. Arguments are
 * passed by position, and FormsApi expects them in a different order from the service parameters,
 * so a change to the parameter order on either side must be matched here.
 */
package com.galnedex.wallet.data.network.features.forms

import com.galnedex.wallet.data.network.api.FormsApi
import com.galnedex.wallet.data.network.dto.requests.FieldsDraftRequest
import com.galnedex.wallet.data.network.dto.responses.FormDraftResponse
import com.galnedex.wallet.data.network.dto.responses.FormResponse
import com.galnedex.wallet.data.network.dto.responses.SuggestionsResponse
import com.galnedex.wallet.data.network.runBlockAndGetData

class FormsServiceImpl internal constructor(
    private val api: FormsApi
) : FormsService {
    override suspend fun getForm(
        type: String?,
        sessionId: String,
        requestId: Int?,
        version: Int?
    ): FormResponse = runBlockAndGetData {
        // sessionId goes first here, although type is the first service parameter.
        api.getForm(sessionId, type, requestId, version)
    }

    override suspend fun sendForm(
        sessionId: String,
        requestId: Int?,
        type: String,
        userId: Int,
        accountId: Int,
        version: Int?,
        action: FormsService.FormAction,
        fieldsDraftRequest: FieldsDraftRequest
    ): FormDraftResponse = runBlockAndGetData {
        // The action value is passed straight through, so this one api call makes the
        // commit-or-draft choice instead of going through sendFormCommit or sendFormDraft.
        api.request(
            sessionId,
            type,
            requestId,
            action,
            version,
            userId,
            fieldsDraftRequest
        )
    }

    override suspend fun sendFormCommit(
        sessionId: String,
        requestId: Int?,
        type: String,
        userId: Int,
        accountId: Int,
        version: Int?,
        fieldsDraftRequest: FieldsDraftRequest
    ): FormDraftResponse = runBlockAndGetData {
        api.commit(
            sessionId,
            type,
            requestId,
            version,
            userId,
            accountId,
            fieldsDraftRequest
        )
    }

    override suspend fun sendFormDraft(
        sessionId: String,
        requestId: Int?,
        type: String,
        userId: Int,
        accountId: Int,
        version: Int?,
        fieldsDraftRequest: FieldsDraftRequest
    ): FormDraftResponse = runBlockAndGetData {
        // Calls commitDraft, the draft counterpart of api.commit above, with the same argument
        // order.
        api.commitDraft(
            sessionId,
            type,
            requestId,
            version,
            userId,
            accountId,
            fieldsDraftRequest
        )
    }
    override suspend fun getFormSuggestion(
        session: String,
        fieldId: Int,
        value: String
    ): SuggestionsResponse = runBlockAndGetData {
        api.getFormSuggestion(session, fieldId, value)
    }
}
