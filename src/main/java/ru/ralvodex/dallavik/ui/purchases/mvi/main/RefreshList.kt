/*
 * Action with no data; as a plain class, two instances are equal only by identity.
 */
package ru.ralvodex.dallavik.ui.purchases.mvi.main

class RefreshList : ScreenAction()
