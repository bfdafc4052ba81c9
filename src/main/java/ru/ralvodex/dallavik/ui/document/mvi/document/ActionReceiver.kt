package ru.ralvodex.dallavik.ui.document.mvi.document

/**
 * One handler per action. Each returns the new state and an optional deferred step; a null step
 * means no follow-up, and the step itself may also yield null.
 */
interface ActionReceiver {

    fun processPageStarted(
        previousState: LorreRiaScreen.State,
        action: PageStarted
    ): Pair<LorreRiaScreen.State, (() -> Action?)?>

    fun processPageFinished(
        previousState: LorreRiaScreen.State,
        action: PageFinished
    ): Pair<LorreRiaScreen.State, (() -> Action?)?>

    fun processReceivedError(
        previousState: LorreRiaScreen.State,
        action: ReceivedError
    ): Pair<LorreRiaScreen.State, (() -> Action?)?>

    fun processReceivedSslError(
        previousState: LorreRiaScreen.State,
        action: ReceivedSslError
    ): Pair<LorreRiaScreen.State, (() -> Action?)?>

    fun processError(
        previousState: LorreRiaScreen.State,
        action: Error
    ): Pair<LorreRiaScreen.State, (() -> Action?)?>

    fun processRetry(
        previousState: LorreRiaScreen.State,
        action: Retry
    ): Pair<LorreRiaScreen.State, (() -> Action?)?>

    fun processCloseClicked(
        previousState: LorreRiaScreen.State,
        action: CloseClicked
    ): Pair<LorreRiaScreen.State, (() -> Action?)?>

    fun processAgreeClicked(
        previousState: LorreRiaScreen.State,
        action: AgreeClicked
    ): Pair<LorreRiaScreen.State, (() -> Action?)?>

    fun processCheckPermission(
        previousState: LorreRiaScreen.State,
        action: CheckPermission
    ): Pair<LorreRiaScreen.State, (() -> Action?)?>

    fun processDownloadParameters(
        previousState: LorreRiaScreen.State,
        action: DownloadParameters
    ): Pair<LorreRiaScreen.State, (() -> Action?)?>

}
