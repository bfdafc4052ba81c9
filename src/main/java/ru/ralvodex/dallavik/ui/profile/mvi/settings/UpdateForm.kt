/*
 * ScreenAction carrying a LceStateGeneric of Form, with String as its second type parameter.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form

data class UpdateForm(val state: LceStateGeneric<Form, String>) : ScreenAction()
