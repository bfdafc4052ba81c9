/*
 * A singleton ScreenAction with no payload, matched in when branches with is or equality.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home

object ReturnFromGamingActivity : ScreenAction()
