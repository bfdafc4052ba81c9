/*
 * Sealed root of the accept-screen actions, so the reducer's when stays exhaustive.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.accept

sealed class Action
