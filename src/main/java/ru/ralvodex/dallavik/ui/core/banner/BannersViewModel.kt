/*
 * Immutable holder of the banner list bound to the banners carousel.
 */
package ru.ralvodex.dallavik.ui.core.banner

data class BannersViewModel(val banners: List<BannerViewModel>)
