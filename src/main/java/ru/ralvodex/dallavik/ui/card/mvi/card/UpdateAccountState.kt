/*
 * Action wrapping an LceStateGeneric whose success type is AccountModel and whose error type is
 * String.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.shared.accounts.model.AccountModel

data class UpdateAccountState(
    val state: LceStateGeneric<AccountModel, String>
) : ScreenAction()
