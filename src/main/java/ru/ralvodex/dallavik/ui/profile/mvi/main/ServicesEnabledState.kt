/*
 * Action holding whether bonus transfer and Scan&Go are enabled.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

data class ServicesEnabledState(
    val bonusesTransferEnabled: Boolean,
    val scanGoEnabled: Boolean
): ScreenAction()
