/*
 * Drives a web document screen by turning the view's web-page callbacks into Action objects in
 * createIntents. reduceViewState passes each action to the ActionsReducer, which calls back the
 * matching process method on this presenter. Each process method returns the next State and an
 * optional Command. Load and SSL errors never change state directly: they yield an Error action,
 * and processError applies it. The agree path saves consent in walletSettingsModel before popping
 * the route, and connectivity is checked both when an error arrives and on retry.
 */
package ru.ralvodex.dallavik.ui.document.mvi.document

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.ConnectivityService
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.Command
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.friensclub.ui.document.mvi.R

class DocumentWalletPresenter @Inject constructor(
    private val params: DocumentWalletScreen.Params,
    private val router: Router<SparRoute, RouteContext>,
    schedulers: AppSchedulers,
    private val connectivityService: ConnectivityService,
    private val resourceReader: ResourceReader,
    @Named("wallet_settings") private val walletSettingsModel: WalletSettingsModel
) : BaseDispatchingMviPresenter<DocumentWalletScreen.View, DocumentWalletScreen.State, Action>(schedulers),
    ActionReceiver {

    override fun createIntents(): List<Observable<out Action>> {
        return listOf(
            intent { it.onPageStarted() }
                .map {
                    PageStarted(it.orEmpty())
                },
            intent { it.onPageFinished() }
                .map {
                    PageFinished(it.orEmpty())
                },
            intent { it.onReceivedError() }
                .map {
                    // Connectivity is read when the error arrives, so processReceivedError picks
                    // its message from the network state at that moment, not a later one.
                    ReceivedError(connectivityService.isConnected())
                },
            intent { it.onReceivedSslError() }
                .map {
                    ReceivedSslError
                },
            intent { it.onCloseClicked() }
                .map {
                    CloseClicked
                },
            intent { it.onAgreeClicked() }
                .map {
                    AgreeClicked
                },
            intent { it.onCheckPermission() }
                .map {
                    CheckPermission(it)
                },
            intent { it.onSetDownloadParameters() }
                .map {
                    DownloadParameters(it)
                },
            intent { it.onRetry() }
                .map {
                    Retry
                }
        )
    }

    /**
     * The screen starts from the URL in params, and permission stays UNKNOWN until a
     * CheckPermission action reports a value.
     */
    override fun createInitialState(): DocumentWalletScreen.State = DocumentWalletScreen.State(
        url = params.urlKey,
        permissionState = DocumentWalletScreen.PermissionState.UNKNOWN
    )

    /**
     * The reducer is built with this presenter as its receiver and routes each Action subtype to
     * the matching process method below. As a property initializer, it runs after the constructor
     * parameters are assigned.
     */
    private val actionsReducer = ActionsReducer.Builder().receiver(this).build()

    override fun reduceViewState(
        previousState: DocumentWalletScreen.State,
        action: Action
    ): Pair<DocumentWalletScreen.State, Command<Action>?> {
        return actionsReducer.reduce(previousState, action)
    }

    override fun processAgreeClicked(
        previousState: DocumentWalletScreen.State,
        action: AgreeClicked
    ): Pair<DocumentWalletScreen.State, Command<Action>?> {
        // Consent is saved first, then router.pop() builds the back navigation and invoke runs it,
        // all inside one command. The state itself is returned unchanged.
        return Pair(previousState, command {
            walletSettingsModel.setTermsIsAgreed(true)
            router.pop().invoke()
        })
    }

    override fun processCheckPermission(
        previousState: DocumentWalletScreen.State,
        action: CheckPermission
    ): Pair<DocumentWalletScreen.State, Command<Action>?> {
        // The reported permission simply replaces the stored one, with no command.
        return Pair(previousState.copy(permissionState = action.permission), null)
    }

    override fun processCloseClicked(
        previousState: DocumentWalletScreen.State,
        action: CloseClicked
    ): Pair<DocumentWalletScreen.State, Command<Action>?> {
        // Unlike agree, closing only pops the route and leaves the terms flag untouched.
        val action = command<Action>(router.pop())
        return Pair(previousState, action)
    }

    override fun processDownloadParameters(
        previousState: DocumentWalletScreen.State,
        action: DownloadParameters
    ): Pair<DocumentWalletScreen.State, Command<Action>?> {
        // The parameters are only stored in state; nothing here starts a download.
        return Pair(previousState.copy(downloadParameters = action.downloadParameters), null)
    }

    override fun processError(
        previousState: DocumentWalletScreen.State,
        action: Error
    ): Pair<DocumentWalletScreen.State, Command<Action>?> {
        // Clearing url and every content flag puts the screen into error mode. The agree button is
        // hidden too, and only a later PageStarted, which copies it from params, shows it again.
        return Pair(
            previousState.copy(
                url = null,
                error = action.error,
                isError = true,
                isLoading = false,
                isContent = false,
                isAgreeButtonVisible = false
            ),
            null
        )
    }

    /**
     * Only the loading flag drops; the content and error flags stay as they were.
     */
    override fun processPageFinished(
        previousState: DocumentWalletScreen.State,
        action: PageFinished
    ): Pair<DocumentWalletScreen.State, Command<Action>?> {
        return Pair(
            previousState.copy(isLoading = false),
            null
        )
    }

    override fun processPageStarted(
        previousState: DocumentWalletScreen.State,
        action: PageStarted
    ): Pair<DocumentWalletScreen.State, Command<Action>?> {
        // Cases are tried top to bottom: the exact feedback URL first, then the tel: and mailto:
        // prefixes, then everything else. For example, "tel:123" marks loading and content and
        // queues a Phone intent carrying "tel:123".
        return when {
            // The feedback page is replaced by the in-app send-message screen
            action.url in
                    arrayOf(
                        "https://store.example/shop/mobile/feedback"
                    ) -> {
                // The state is left as it is, and the push to the send-message route happens only
                // when the returned command runs.
                val screen = router.push(
                    SparRoute.AuthorizedSendMessage()
                )
                Pair(
                    previousState,
                    command(screen)
                )
            }
            action.url.startsWith("tel:") -> {
                // Visibility is copied from params on every page start, since processError may
                // have set it to false.
                val isAgreeButtonVisible = params.agreeButtonVisible
                Pair(
                    previousState.copy(
                        isLoading = true,
                        isContent = true,
                        intent =
                        SingleEvent(DocumentWalletScreen.SystemIntent.Phone(action.url)),
                        isAgreeButtonVisible = isAgreeButtonVisible
                    ),
                    null
                )
            }
            action.url.startsWith("mailto:") -> {
                val isAgreedButtonVisible = params.agreeButtonVisible
                Pair(
                    previousState.copy(
                        isLoading = true,
                        isContent = true,
                        intent =
                        SingleEvent(DocumentWalletScreen.SystemIntent.Email(action.url)),
                        isAgreeButtonVisible = isAgreedButtonVisible
                    ),
                    null
                )
            }
            else -> {
                val isAgreedButtonVisible = params.agreeButtonVisible
                Pair(
                    previousState.copy(
                        isLoading = true,
                        isContent = true,
                        isAgreeButtonVisible = isAgreedButtonVisible
                    ),
                    null
                )
            }
        }
    }

    override fun processReceivedError(
        previousState: DocumentWalletScreen.State,
        action: ReceivedError
    ): Pair<DocumentWalletScreen.State, Command<Action>?> {
        // A connected device gets the generic unknown-error text and an offline one gets the
        // no-internet text. The string is resolved here and carried in the Error action for
        // processError to store.
        val errorText = if (action.isConnected) {
            R.string.ui_error_mapper_unknown_error
        } else {
            R.string.no_internet_error
        }
        return Pair(
            previousState,
            actionCommand(
                Error(resourceReader.getString(errorText))
            )
        )
    }

    override fun processReceivedSslError(
        previousState: DocumentWalletScreen.State,
        action: ReceivedSslError
    ): Pair<DocumentWalletScreen.State, Command<Action>?> {
        // SSL failures always map to the fixed ssl_error string, whatever the connectivity.
        return Pair(
            previousState,
            actionCommand(
                Error(resourceReader.getString(R.string.ssl_error))
            )
        )
    }


    override fun processRetry(
        previousState: DocumentWalletScreen.State,
        action: Retry
    ): Pair<DocumentWalletScreen.State, Command<Action>?> {
        // An offline retry is ignored: state and command stay unchanged, so the error screen
        // remains until a retry happens while connected.
        return if (!connectivityService.isConnected()) {
            Pair(previousState, null)
        } else {
            // Restores the URL that processError cleared and enters loading. isContent stays false
            // until the next PageStarted sets it.
            Pair(
                previousState.copy(
                    url = params.urlKey,
                    error = "",
                    isError = false,
                    isLoading = true,
                    isContent = false
                ),
                null
            )
        }
    }
}
