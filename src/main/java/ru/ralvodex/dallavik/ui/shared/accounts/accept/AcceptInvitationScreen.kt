/*
 * Defines the accept-invitation screen's contract. ViewState carries the invitation's id and name,
 * an optional accept state and three display texts, and View exposes accept intents as an
 * Observable.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.accept

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView

interface AcceptInvitationScreen {

  data class ViewState(
    val id: String,
    val name: String,
    val acceptState: LceStateGeneric<Unit, String>? = null,
    val title: CharSequence,
    val description: CharSequence,
    val button: CharSequence
  )

  interface Renderer {
    fun renderName(name: String, title: CharSequence, description: CharSequence, button: CharSequence)

    fun renderAcceptState(acceptState: LceStateGeneric<Unit, String>?)
  }

  interface View : MviView<ViewState> {
    val onAcceptIntent: Observable<Unit>
  }
}
