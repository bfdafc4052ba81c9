/*
 * ScreenAction carrying a LceStateGeneric of FormDraft, with String as its second parameter, and
 * data class equality delegates to it.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft

data class UpdateListState(val state: LceStateGeneric<FormDraft, String>) : ScreenAction()
