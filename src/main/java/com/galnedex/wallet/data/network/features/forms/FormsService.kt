/*
 * Declares the form operations the network layer offers: loading a form, submitting its field
 * values as a commit or as a draft, and fetching value suggestions for one field. Each method
 * suspends and returns a response object. FormsServiceImpl and FormsServiceMock both implement it,
 * so callers can use either one.
 */
package com.galnedex.wallet.data.network.features.forms

import com.galnedex.wallet.data.network.dto.requests.FieldsDraftRequest
import com.galnedex.wallet.data.network.dto.responses.FormDraftResponse
import com.galnedex.wallet.data.network.dto.responses.FormResponse
import com.galnedex.wallet.data.network.dto.responses.SuggestionsResponse

interface FormsService {
    suspend fun getForm(
        type: String?,
        sessionId: String,
        requestId: Int?,
        version: Int?
    ): FormResponse

    /**
     * Takes the commit-or-draft choice as a parameter, whereas sendFormCommit and sendFormDraft
     * each fix that choice by their name.
     */
    suspend fun sendForm(
        sessionId: String,
        requestId: Int?,
        type: String,
        userId: Int,
        accountId: Int,
        version: Int?,
        action: FormAction,
        fieldsDraftRequest: FieldsDraftRequest
    ): FormDraftResponse

    suspend fun sendFormCommit(
        sessionId: String,
        requestId: Int?,
        type: String,
        userId: Int,
        accountId: Int,
        version: Int?,
        fieldsDraftRequest: FieldsDraftRequest
    ): FormDraftResponse

    suspend fun sendFormDraft(
        sessionId: String,
        requestId: Int?,
        type: String,
        userId: Int,
        accountId: Int,
        version: Int?,
        fieldsDraftRequest: FieldsDraftRequest
    ): FormDraftResponse

    suspend fun getFormSuggestion(
        session: String,
        fieldId: Int,
        value: String
    ): SuggestionsResponse

    enum class FormAction {
        commit,
        draft
    }
}
