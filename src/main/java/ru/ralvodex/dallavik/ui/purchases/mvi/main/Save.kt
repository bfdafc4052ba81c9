/*
 * Action with no data, held as one shared instance, so every Save is equal.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

object Save : ScreenAction()
