/*
 * Parcelable banner link target with its link kind, both may be null.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerLink(
        val link: String?,
        val linkType: BannerLinkType?
) : Parcelable
