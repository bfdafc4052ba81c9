/*
 * Action without data that flips the category list between grid and list display.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

object CategoryViewTypeChange : ScreenAction()
