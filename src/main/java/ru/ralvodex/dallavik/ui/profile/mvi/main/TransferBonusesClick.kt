/*
 * Stateless singleton action for the bonus-transfer click; one shared instance.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.main

object TransferBonusesClick: ScreenAction()
