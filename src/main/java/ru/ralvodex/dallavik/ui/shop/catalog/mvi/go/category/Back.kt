/*
 * Action without data; the reducer routes it to processBack.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category

public object Back : ScreenAction()
