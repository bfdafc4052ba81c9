/*
 * ScreenAction pairing a required LocalDate birthday with a Profile that may be null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.domain.entities.profile.Profile

data class UserAgeDialogConfirmed(
  val profile: Profile?,
  val birthday: LocalDate
) : ScreenAction()
