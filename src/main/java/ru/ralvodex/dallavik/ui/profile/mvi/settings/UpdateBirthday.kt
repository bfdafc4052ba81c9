/*
 * An action wrapping a threetenbp LocalDate, which holds a calendar date without time or zone.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

import org.threeten.bp.LocalDate

data class UpdateBirthday(val birthday: LocalDate) : ScreenAction()
