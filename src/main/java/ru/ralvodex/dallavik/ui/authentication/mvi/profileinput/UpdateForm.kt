/*
 * Action carrying an LceStateGeneric typed by Form and String; a data class, so compared by value.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form

data class UpdateForm(
  val state: LceStateGeneric<Form, String>
) : ScreenAction()
