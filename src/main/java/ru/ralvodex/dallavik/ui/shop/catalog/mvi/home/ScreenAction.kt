/*
 * The root of every action in these files; because it is sealed, when-expressions over it can be
 * exhaustive.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

sealed class ScreenAction
