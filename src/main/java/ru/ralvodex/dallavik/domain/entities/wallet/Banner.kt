/*
 * Holds one banner: an id, a required style, and an optional type, title, text, footer, link and
 * image.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from these properties, so each property type must be
 * parcelable.
 */
@Parcelize
data class Banner(
    val id: Int,
    val type: String?,
    val style: BannerStyle,
    val title: BannerElement?,
    val text: BannerElement?,
    val footer: BannerElement?,
    val bannerLink: BannerLink?,
    val imageBanner: BannerImage?
) : Parcelable
