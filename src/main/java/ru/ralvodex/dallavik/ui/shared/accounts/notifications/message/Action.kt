/*
 * Root of the closed set of actions for the information message screen.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.message

sealed class Action
