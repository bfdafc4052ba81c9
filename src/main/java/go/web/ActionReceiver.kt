/*
 * Declares one handler per Action subtype. Each handler takes the previous ShopInfoScreen state
 * and returns the next state, paired with an optional function that may produce a follow-up
 * Action.
 */
package go.web

/**
 * Интерфейс для реализации получателя событий.
 */
interface ActionReceiver {
    /**
     * ActionsReducer calls exactly one of these methods for each reduced action.
     */
    fun processPageStarted(previousState: ShopInfoScreen.State, action: PageStarted): Pair<ShopInfoScreen.State, (() -> Action?)?>
    fun processPageFinished(previousState: ShopInfoScreen.State, action: PageFinished): Pair<ShopInfoScreen.State, (() -> Action?)?>
    fun processReceivedError(previousState: ShopInfoScreen.State, action: ReceivedError): Pair<ShopInfoScreen.State, (() -> Action?)?>
    fun processReceivedSslError(previousState: ShopInfoScreen.State, action: ReceivedSslError): Pair<ShopInfoScreen.State, (() -> Action?)?>
    fun processError(previousState: ShopInfoScreen.State, action: Error): Pair<ShopInfoScreen.State, (() -> Action?)?>
    fun processRetry(previousState: ShopInfoScreen.State, action: Retry): Pair<ShopInfoScreen.State, (() -> Action?)?>
}
