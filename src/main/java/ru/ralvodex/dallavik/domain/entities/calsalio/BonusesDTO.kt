/*
 * Carries the bonus state, and every field is nullable, so readers must handle absent values.
 */
package ru.ralvodex.dallavik.domain.entities.calsalio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BonusesDTO(
    val isActivated: Boolean?,
    val enteredBonuses: Double?,
    val availableBonuses: Double?
) : Parcelable
