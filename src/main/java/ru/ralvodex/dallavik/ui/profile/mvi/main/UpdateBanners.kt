/*
 * Action carrying a banner list; equality compares the lists element-wise.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

import ru.ralvodex.dallavik.domain.entities.banners.BannerModel

data class UpdateBanners(val banners: List<BannerModel>): ScreenAction()
