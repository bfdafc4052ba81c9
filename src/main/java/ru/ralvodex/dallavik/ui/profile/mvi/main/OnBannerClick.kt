/*
 * Action carrying a banner id, which is matched against the banners held in state.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

data class OnBannerClick(val id: Int) : ScreenAction()
