/*
 * Sealed root of invitations-screen actions, so ActionsReducer's when needs no else branch.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

sealed class Action
