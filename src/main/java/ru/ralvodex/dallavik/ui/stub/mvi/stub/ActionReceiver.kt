/*
 * Callback contract for deeplink events, returning the next state and an optional follow-up action
 * producer.
 */
package ru.ralvodex.dallavik.ui.stub.mvi.stub

interface ActionReceiver {
    fun processDeeplinkEvent(previousState: StubScreen.ViewState, action: DeeplinkEvent): Pair<StubScreen.ViewState, (() -> ScreenAction?)?>
}
