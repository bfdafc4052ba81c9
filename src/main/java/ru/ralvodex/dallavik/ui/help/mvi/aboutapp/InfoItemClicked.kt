/*
 * Action carrying the clicked info item to the reducer.
 */
package ru.ralvodex.dallavik.ui.help.mvi.aboutapp

import ru.ralvodex.dallavik.ui.help.mvi.aboutapp.AboutAppScreen.InfoItem

data class InfoItemClicked(
    val item: InfoItem
) : ScreenAction()
