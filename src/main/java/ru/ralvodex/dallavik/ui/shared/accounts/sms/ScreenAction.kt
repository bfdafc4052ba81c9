/*
 * Sealed root of every action the SMS screen presenter reduces.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.sms

sealed class ScreenAction
