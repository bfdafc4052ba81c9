/*
 * Singleton action without data; ActionsReducer routes it to processClearError.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

object ClearError : ScreenAction()
