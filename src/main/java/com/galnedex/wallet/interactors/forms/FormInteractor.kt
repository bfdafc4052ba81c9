/*
 * Form loading, field suggestions, and the draft and commit sends, all suspending; draft and
 * commit take the same arguments and both return a FormDraft.
 */
package com.galnedex.wallet.interactors.forms

import com.galnedex.wallet.domain.forms.Form
import com.galnedex.wallet.domain.forms.FormDraft

interface FormInteractor {

    suspend fun getForm(type: String?, formId: Int?, version: Int?): Form

    suspend fun getFormSuggestions(fieldId: Int, value: String): Map<Int, String>

    suspend fun sendFormDraft(type: String, formId: Int?, version: Int?, draftFields: Map<Int, String>): FormDraft

    suspend fun sendFormCommit(type: String, formId: Int?, version: Int?, draftFields: Map<Int, String>): FormDraft
}
