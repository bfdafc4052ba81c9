/*
 * Declares a singleton Action that carries no data.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitations

object NoAction : Action()
