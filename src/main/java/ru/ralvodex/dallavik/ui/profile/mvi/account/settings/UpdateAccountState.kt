/*
 * Action wrapping an LceStateGeneric over AccountModel and String, routed to
 * processUpdateAccountState.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.model.AccountModel

data class UpdateAccountState(val state: LceStateGeneric<AccountModel, String>) : ScreenAction()
