/*
 * Declares ForgotPassword, a singleton screen action with no data.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput

object ForgotPassword : ScreenAction()
