/*
 * Singleton action without data, dispatched by the reducer to processNoAction.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

object NoAction : ScreenAction()
