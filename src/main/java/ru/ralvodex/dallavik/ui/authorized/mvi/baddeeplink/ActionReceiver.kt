/*
 * Handler the reducer delegates NoAction to, returning the next state and an optional follow-up
 * action.
 */
package ru.ralvodex.dallavik.ui.authorized.mvi.baddeeplink

interface ActionReceiver {
    fun processNoAction(
        previousState: BadDeeplinkScreen.State,
        action: NoAction
    ): Pair<BadDeeplinkScreen.State, (() -> Action?)?>
}
