/*
 * Declares one handler per screen action. Each handler turns the previous state and its action
 * into a new state, paired with an optional function that may produce a follow-up Action.
 * ActionsReducer calls exactly one of these per reduce call, chosen by the action's runtime type.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

interface ActionReceiver {

    /**
     * The second element may be null, meaning no follow-up is requested, and the function itself
     * may also return null.
     */
    fun processPageStarted(
        previousState: DocumentWalletScreen.State,
        action: PageStarted
    ): Pair<DocumentWalletScreen.State, (() -> Action?)?>

    fun processPageFinished(
        previousState: DocumentWalletScreen.State,
        action: PageFinished
    ): Pair<DocumentWalletScreen.State, (() -> Action?)?>

    fun processReceivedError(
        previousState: DocumentWalletScreen.State,
        action: ReceivedError
    ): Pair<DocumentWalletScreen.State, (() -> Action?)?>

    fun processReceivedSslError(
        previousState: DocumentWalletScreen.State,
        action: ReceivedSslError
    ): Pair<DocumentWalletScreen.State, (() -> Action?)?>

    fun processError(
        previousState: DocumentWalletScreen.State,
        action: Error
    ): Pair<DocumentWalletScreen.State, (() -> Action?)?>

    fun processRetry(
        previousState: DocumentWalletScreen.State,
        action: Retry
    ): Pair<DocumentWalletScreen.State, (() -> Action?)?>

    fun processCloseClicked(
        previousState: DocumentWalletScreen.State,
        action: CloseClicked
    ): Pair<DocumentWalletScreen.State, (() -> Action?)?>

    fun processAgreeClicked(
        previousState: DocumentWalletScreen.State,
        action: AgreeClicked
    ): Pair<DocumentWalletScreen.State, (() -> Action?)?>

    /**
     * CheckPermission carries a PermissionState, so this handler can read which permission state
     * triggered the check.
     */
    fun processCheckPermission(
        previousState: DocumentWalletScreen.State,
        action: CheckPermission
    ): Pair<DocumentWalletScreen.State, (() -> Action?)?>

    fun processDownloadParameters(
        previousState: DocumentWalletScreen.State,
        action: DownloadParameters
    ): Pair<DocumentWalletScreen.State, (() -> Action?)?>

}
