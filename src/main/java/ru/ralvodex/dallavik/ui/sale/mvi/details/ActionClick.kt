/*
 * Data-less singleton action that the reducer routes to processActionClick.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.details

object ActionClick : ScreenAction()
