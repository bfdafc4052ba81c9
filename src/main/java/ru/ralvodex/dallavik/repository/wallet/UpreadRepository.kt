/*
 * Contract for wallet form flows: sending draft and commit field values keyed by field id, loading
 * a form, and fetching suggestions for one field's value.
 */
package ru.ralvodex.dallavik.repository.wallet

import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Suggestions

interface UpreadRepository {
    fun getDraftForm(type: String, formId: Int?, version: Int?, draftFields: Map<Int, String>): Single<FormDraft>
    fun getCommitForm(type: String, formId: Int?, version: Int?, draftFields: Map<Int, String>): Single<FormDraft>
    /**
     * All three parameters default to null, so getForm() can be called with no arguments.
     */
    fun getForm(type: String? = null, requestId: Int? = null, version: Int? = null): Single<Form>
    fun getFormSuggestion(fieldId: Int, value: String): Single<Suggestions>
}
