/*
 * Action that carries an Int id; ActionsReducer hands it to processBannerClicked.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred

data class BannerClicked(
        val id: Int
) : Action()
