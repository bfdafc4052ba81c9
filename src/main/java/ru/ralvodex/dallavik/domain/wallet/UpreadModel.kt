/*
 * Declares a model whose methods return nothing; their results come back through the Observable
 * properties as LceStateGeneric values, or as a plain StatusRequest. A caller therefore subscribes
 * to a stream such as form or formDraft and then calls getForm, sendDraftForm or sendCommitForm to
 * make it emit. Draft fields are passed as a map from an Int key to its String value.
 */
package ru.ralvodex.dallavik.domain.wallet

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Suggestions

interface UpreadModel {
  val form: Observable<LceStateGeneric<Form, Throwable>>
  val formDraft: Observable<LceStateGeneric<FormDraft, Throwable>>
  val requestIdAndVersion: Observable<LceStateGeneric<Pair<Int, Int>, Throwable>>
  val suggestionState: Observable<LceStateGeneric<Suggestions, Throwable>>
  /**
   * Unlike the other streams, this one emits StatusRequest directly rather than wrapped in an
   * LceStateGeneric, so it has no loading or error state of its own.
   */
  val upreadStatusRequest: Observable<StatusRequest>
  fun getForm(type: String?, requestId: Int?, version: Int?)
  fun sendDraftForm(
      type: String,
      formId: Int?,
      version: Int?,
      draftFields: Map<Int, String>
  )

  /**
   * Unlike sendDraftForm, this takes a non-null formId, so a form must already have an id before
   * it can be committed.
   */
  fun sendCommitForm(
      type: String,
      formId: Int,
      version: Int?,
      draftFields: Map<Int, String>
  )

  fun getRequestIdAndVersion(type: String, draftFields: Map<Int, String>)
  fun getFormSuggestion(fieldId: Int, value: String)
  fun reset()
}
