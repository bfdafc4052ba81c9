/*
 * Parcelable pair of banner image strings, background and right image, both nullable.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerImage(
        val background: String?,
        val rightImage: String?
) : Parcelable
