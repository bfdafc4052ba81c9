/*
 * Carries a new accept LCE state, routed to processUpdateAcceptState.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.accept

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateAcceptState(
  val state: LceStateGeneric<Unit, String>
) : Action()
