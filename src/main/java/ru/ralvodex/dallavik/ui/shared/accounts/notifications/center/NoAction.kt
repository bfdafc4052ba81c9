/*
 * Defines the action object that stands for no action at all.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.notifications.center

object NoAction : Action()
