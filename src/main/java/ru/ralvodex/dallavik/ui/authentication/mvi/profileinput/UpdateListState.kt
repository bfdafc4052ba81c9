/*
 * Screen action holding an LceStateGeneric of FormDraft content with String errors, not Throwable
 * ones.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft

data class UpdateListState(val state: LceStateGeneric<FormDraft, String>) : ScreenAction()
