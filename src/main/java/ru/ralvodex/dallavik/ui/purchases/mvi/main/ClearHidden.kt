/*
 * Action class without fields; instances are equal only by identity.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

class ClearHidden : ScreenAction()
