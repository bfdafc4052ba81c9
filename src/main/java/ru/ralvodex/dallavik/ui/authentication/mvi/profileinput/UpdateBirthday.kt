package ru.ralvodex.dallavik.ui.authentication.mvi.profileinput

import org.threeten.bp.LocalDate

// actions
data class UpdateBirthday(
  val birthday: LocalDate
) : ScreenAction()
