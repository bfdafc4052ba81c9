/*
 * A payload-free singleton screen action; every reference points to the same instance.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.settings

object SaveProfile : ScreenAction()
