/*
 * Wraps a PagingData stream of ShowcaseUi items as a ScreenAction.
 */
package ru.ralvodex.dallavik.ui.card.mvi.tickets.showcase

import androidx.paging.PagingData

import tickets.entities.ShowcaseUi

data class UpdateShowcase(val showcase: PagingData<ShowcaseUi>): ScreenAction()
