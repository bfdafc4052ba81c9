/*
 * Data-free object action; ActionsReducer sends it to processCategoryClick.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

object CategoryClick : ScreenAction()
