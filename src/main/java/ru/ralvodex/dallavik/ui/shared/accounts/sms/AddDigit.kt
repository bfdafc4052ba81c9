/*
 * Screen action carrying the single character of a pressed keypad digit.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

data class AddDigit(
  val digit: Char
) : ScreenAction()
