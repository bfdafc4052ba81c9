/*
 * Sealed root of invitation-screen actions; subclasses must share this package and module.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation

sealed class ScreenAction
