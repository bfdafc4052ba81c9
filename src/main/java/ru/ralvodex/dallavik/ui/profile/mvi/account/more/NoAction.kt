/*
 * Only action of this screen, a singleton carrying no data.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.more

object NoAction : ScreenAction()
