/*
 * Carries the model's SMS request state, in UI form, to the presenter's reducer.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

import ru.ralvodex.base.domain.entities.LceStateGeneric

data class UpdateSmsState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
