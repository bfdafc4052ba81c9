/*
 * Carries one promotion entry with its favorite state and an optional button.
 */
package ru.ralvodex.dallavik.domain.entities.sale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.ralvodex.dallavik.domain.entities.general.ButtonData

@Parcelize
data class PromotionItem(
    val id: Int,
    val data: String?,
    val version: Int?,
    val favoriteVersion: Int?,
    val isFavourite: Boolean?,
    val button: ButtonData?,
    val createdAt: String?) : Parcelable
