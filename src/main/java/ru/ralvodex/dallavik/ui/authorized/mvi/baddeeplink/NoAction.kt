/*
 * Singleton action, the one Action case, handled as a state no-op.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink

object NoAction: Action()
