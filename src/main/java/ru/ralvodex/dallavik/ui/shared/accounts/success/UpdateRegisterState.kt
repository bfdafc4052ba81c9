/*
 * Action carrying a registration LCE state from the model, stored by the presenter in
 * ViewState.registerState.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.success

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateRegisterState(val state: LceStateGeneric<Unit, String>) : Action()
