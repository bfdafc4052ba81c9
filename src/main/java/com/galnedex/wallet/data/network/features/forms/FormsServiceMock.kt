/*
 * Serves form responses from JSON files bundled in the app assets instead of calling the network,
 * behind the same service interface. Each loading method opens a fixed asset, parses it with Gson
 * into a BaseWalletResponse wrapper and returns the wrapper's data. As a result, every call
 * returns the same content whatever arguments it gets. sendForm only dispatches to the draft or
 * commit loader, and suggestions are not served at all.
 */
package com.galnedex.wallet.data.network.features.forms

import android.content.res.AssetManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnedex.wallet.data.network.dto.BaseWalletResponse
import com.galnedex.wallet.data.network.dto.requests.FieldsDraftRequest
import com.galnedex.wallet.data.network.dto.responses.FormDraftResponse
import com.galnedex.wallet.data.network.dto.responses.FormResponse
import com.galnedex.wallet.data.network.dto.responses.SuggestionsResponse
import java.io.InputStreamReader

class FormsServiceMock(
    private val assetManager: AssetManager,
    private val gson: Gson
) : FormsService {
    override suspend fun getForm(
        type: String?,
        sessionId: String,
        requestId: Int?,
        version: Int?
    ): FormResponse {
        val reader = InputStreamReader(assetManager.open("forms/form.fields.json"))
        // The anonymous TypeToken subclass keeps the generic argument, which a plain class literal
        // loses to erasure, so Gson can build the nested FormResponse inside the wrapper.
        val responseType = object : TypeToken<BaseWalletResponse<FormResponse>?>() {}.type
        // use closes the reader even when parsing throws, and a wrapper whose data is null ends in
        // the exception below instead of a null return.
        return reader.use { gson.fromJson<BaseWalletResponse<FormResponse>>(it, responseType) }.data
            ?: throw Exception("Not found json")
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
    ): FormDraftResponse {
        // Only draft goes to sendFormDraft, while commit and any value added to FormAction later
        // fall through to sendFormCommit.
        return if (action == FormsService.FormAction.draft) {
            sendFormDraft(
                sessionId,
                requestId,
                type,
                userId,
                accountId,
                version,
                fieldsDraftRequest
            )
        } else {
            sendFormCommit(
                sessionId,
                requestId,
                type,
                userId,
                accountId,
                version,
                fieldsDraftRequest
            )
        }
    }

    override suspend fun sendFormCommit(
        sessionId: String,
        requestId: Int?,
        type: String,
        userId: Int,
        accountId: Int,
        version: Int?,
        fieldsDraftRequest: FieldsDraftRequest
    ): FormDraftResponse {
        // The asset name is the only difference from sendFormDraft, and a missing file makes open
        // throw before any parsing starts.
        val reader = InputStreamReader(assetManager.open("forms/form.commit.json"))
        val responseType = object : TypeToken<BaseWalletResponse<FormDraftResponse>?>() {}.type
        return reader.use { gson.fromJson<BaseWalletResponse<FormDraftResponse>>(it, responseType) }.data
            ?: throw Exception("Not found json")
    }

    override suspend fun sendFormDraft(
        sessionId: String,
        requestId: Int?,
        type: String,
        userId: Int,
        accountId: Int,
        version: Int?,
        fieldsDraftRequest: FieldsDraftRequest
    ): FormDraftResponse {
        val reader = InputStreamReader(assetManager.open("forms/form.draft.json"))
        val responseType = object : TypeToken<BaseWalletResponse<FormDraftResponse>?>() {}.type
        return reader.use { gson.fromJson<BaseWalletResponse<FormDraftResponse>>(it, responseType) }.data
            ?: throw Exception("Not found json")
    }

    override suspend fun getFormSuggestion(
        session: String,
        fieldId: Int,
        value: String
    ): SuggestionsResponse {
        // Every call fails, so any code that asks for suggestions must handle this exception while
        // the mock is in use.
        throw Exception("Not found json")
    }
}
