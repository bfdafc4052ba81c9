/*
 * Object action holding no data, handled by processCategorySelected.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.list

object CategorySelected : ScreenAction()
