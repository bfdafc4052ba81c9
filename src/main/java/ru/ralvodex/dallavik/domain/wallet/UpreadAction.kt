/*
 * Defines the closed set of actions for the wallet form flow. Most of them wrap an LceStateGeneric
 * that holds either a loaded value or a Throwable, for the form, a draft, a commit, a request id
 * and version pair, or suggestions. The rest set a status request, reset, do nothing, or change
 * the version. Because the class is sealed, a when over it can list every case without an else
 * branch.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Suggestions

sealed class UpreadAction {
  data class FormFieldsUpdate(val state: LceStateGeneric<Form, Throwable>) : UpreadAction()
  data class FormDraftUpdate(val formDraft: LceStateGeneric<FormDraft, Throwable>)
    : UpreadAction()
  /**
   * Carries the same FormDraft state type as FormDraftUpdate, so only the action's type tells a
   * committed draft apart from a saved one.
   */
  data class FormCommitUpdate(val formDraft: LceStateGeneric<FormDraft, Throwable>)
    : UpreadAction()
  data class RequestIdAndVersionUpdate(val requestIdAndVersion: LceStateGeneric<Pair<Int, Int>, Throwable>)
    :UpreadAction()
  data class UpdateFormSuggestion(val suggestionState: LceStateGeneric<Suggestions, Throwable>)
    : UpreadAction()

  data class SetStatusRequest(val statusRequest: StatusRequest) : UpreadAction()
  object DoNothing : UpreadAction()
  object Reset : UpreadAction()
  /**
   * The version may be null, so a handler has to deal with an action that carries no version.
   */
  data class UpdateVersion(val version: Int?) : UpreadAction()
}
