/*
 * Root of the sealed set of actions the reducer dispatches on.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.success

sealed class Action
