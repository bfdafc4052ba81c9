/*
 * Action carrying an LceStateGeneric over DeleteAccountStatus and String; ActionsReducer passes it
 * to processDeleteAccountStatusReceived.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.forms.DeleteAccountStatus

data class DeleteAccountStatusReceived(
    val state: LceStateGeneric<DeleteAccountStatus, String>
) : ScreenAction()
