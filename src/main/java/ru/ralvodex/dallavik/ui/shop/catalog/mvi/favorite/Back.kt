/*
 * Field-less ScreenAction singleton, routed by ActionsReducer to processBack.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite

object Back : ScreenAction()
