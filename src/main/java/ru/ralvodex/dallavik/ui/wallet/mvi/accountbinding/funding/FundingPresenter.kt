/*
 * Drives the funding screen, where the user enters an amount to move to a bank before binding it.
 * It builds the initial view state from the screen params and dynamic texts, then turns view
 * intents and two model streams (add-bank progress and deeplink events) into ScreenAction values.
 * reduceViewState hands every action to an ActionsReducer built with this presenter as its
 * receiver, which implements the process methods below. Each process method returns the next state
 * plus an optional command that runs later. Confirm checks the amount and calls addBank, and the
 * add-bank state stream then drives loading, the error dialog or navigation to the success screen.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.funding

import io.reactivex.Observable
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNull
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.command
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.toLinkMapper
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.wallet.BannerLinkType
import ru.ralvodex.dallavik.domain.wallet.BankBindingModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ErrorDialogState
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class FundingPresenter @Inject constructor(
    schedulers: AppSchedulers,
    private val router: Router<Route, RouteContext>,
    @Named("interceptor") private val bankBindingModel: BankBindingModel,
    private val resourceReader: ResourceReader,
    private val dynamicResourceReader: DynamicResourceReader,
    private val deeplinksModel: DeeplinksModel,
    private val params: FundingScreen.Params,
    private val analyticsService: AnalyticsService
) : BaseDispatchingMviPresenter<FundingScreen.View, FundingScreen.ViewState, ScreenAction>(schedulers), ActionReceiver {

    /**
     * Built with this presenter as receiver while the presenter is still being constructed, so the
     * receiver it holds is this same instance.
     */
    private val actionsReducer = ActionsReducer.Builder()
        .receiver(this)
        .build()

    override fun createInitialState(): FundingScreen.ViewState {
        // The view analytics event is sent each time an initial state is built, not each time an
        // action is reduced.
        analyticsService.sendEvent(Event.EVENT_FUNDING_VIEW)

        // Only a whole-number default counts: "500" gives 500, while "500.50" or "" give null and
        // the field starts empty.
        val minNumber = params.fundingInfo.sum.default.toIntOrNull()

        val listState = FundingScreen.FundingListState(
            title = if (params.fundingInfo.banner.isNull()) {
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.FUNDING_TITLE)
            } else {
                dynamicResourceReader.getTextById(DefaultDynamicTextIds.FUNDING_BONUS_TITLE)
            },
            description = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.FUNDING_DESCRIPTION
            ),
            inputFieldTitle = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.FUNDING_SUM_ENTER
            ),
            inputFieldDescription = FundingScreen.InputFieldDescriptionType.Hint(
                dynamicResourceReader.getTextById(
                    DefaultDynamicTextIds.FUNDING_SUM,
                    "%\\(funding_min_sum\\)" to params.fundingInfo.sum.min,
                    "%\\(funding_max_sum\\)" to params.fundingInfo.sum.max
                )
            ),
            banner = params.fundingInfo.banner,
            inputField = FundingScreen.InputField(
                value = if (minNumber == null) "" else "$minNumber ${params.fundingInfo.sum.currency}",
                hint = dynamicResourceReader.getTextById(
                    DefaultDynamicTextIds.FUNDING_PLACEHOLDER,
                    "%\\(funding_min_sum\\)" to params.fundingInfo.sum.min
                ),
                isError = false,
                currency = params.fundingInfo.sum.currency
            ),
            bannerDescription = dynamicResourceReader.getTextById(
                DefaultDynamicTextIds.FUNDING_BANNER_NOTE
            ),
            inputChips = params.fundingInfo.buttons?.map {
                FundingScreen.SumChip(it.sum, it.currency)
            },
            bankNameToLogo = Pair(params.bank.name, params.bank.imageLink.orEmpty())
        )

        // With no integer default the amount starts at 0, and the button below starts
        // Disabled.
        val specifiedAmount = minNumber ?: 0

        val buttonState = if (specifiedAmount == 0) {
            FundingScreen.ButtonState.Disabled
        } else {
            FundingScreen.ButtonState.Enabled(
                title = dynamicResourceReader.getTextById(
                    DefaultDynamicTextIds.FUNDING_BUTTON
                )
            )
        }

        // The screen starts with no error dialog and no external link to open.
        return FundingScreen.ViewState(
            fundingListState = listState,
            specifiedAmount = specifiedAmount,
            buttonState = buttonState,
            error = ErrorDialogState.EMPTY,
            externalLink = null
        )
    }

    override fun reduceViewState(
        previousState: FundingScreen.ViewState,
        action: ScreenAction
    ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?> {
        // Returns the next state with an optional deferred command whose result, if not null, is
        // fed back as the next action.
        return actionsReducer.reduce(previousState, action)
    }

    override fun createIntents(): List<Observable<out ScreenAction>> {
        // Both the error back and error retry buttons produce ErrorBackButton, so either one only
        // hides the dialog.
        return listOf(
            intent { it.onBackPressed() }
                .map { ScreenAction.BackPressed },
            intent { it.onChipSelected() }
                .map { ScreenAction.ChipSelected(it) },
            intent { it.onTextChanged() }
                .map { ScreenAction.TextInput(it) },
            intent { it.onConfirmButton() }
                .map { ScreenAction.ConfirmButton },
            intent { it.onErrorBackButton() }
                .map { ScreenAction.ErrorBackButton },
            intent { it.onErrorRetryButton() }
                .map { ScreenAction.ErrorBackButton },
            intent { it.onBannerClicked() }
                .map { ScreenAction.BannerClicked },
            intent { it.onWriteToSupportClicked() }
                .map { ScreenAction.WriteToSupportClicked },
            bankBindingModel.addBankState
                .map { ScreenAction.AddBankState(it) },
            deeplinksModel.deeplinkEvent()
                .map { ScreenAction.DeeplinkEvent(it.link) }
        )
    }

    override fun processAddBankState(
        previousState: FundingScreen.ViewState,
        action: ScreenAction.AddBankState
    ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?> {
        // Flags are checked in order content, error, loading, so the first one that is true
        // decides the branch.
        when {
            action.state.isContent -> {
                return with(previousState) {
                    // On success the button returns to Enabled, any error is cleared and the
                    // success route is pushed with the bank's instruction URL.
                    copy(
                        buttonState = FundingScreen.ButtonState.Enabled(
                            title = dynamicResourceReader.getTextById(
                                DefaultDynamicTextIds.FUNDING_BUTTON
                            )
                        ),
                        error = ErrorDialogState.EMPTY
                    ) to command(
                        router.push(
                            SparRoute.KDFundingSuccess(params.bank.instructionUrl)
                        )
                    )
                }
            }

            action.state.isError -> {
                // A missing error or message leaves the dialog description empty.
                val message = action.state.error?.localizedMessage ?: ""
                return previousState.copy(
                    buttonState = FundingScreen.ButtonState.Enabled(
                        title = dynamicResourceReader.getTextById(
                            DefaultDynamicTextIds.FUNDING_BUTTON
                        )
                    ),
                    error = ErrorDialogState(
                        isVisible = true,
                        title = resourceReader.getString(R.string.account_binding_error_title),
                        description = message,
                        bankUrlToName = Pair(params.bank.imageLink.orEmpty(), params.bank.name)
                    )
                ) to null
            }

            action.state.isLoading -> {
                // Loading swaps the button to its loading state and hides any earlier error.
                return previousState.copy(buttonState = FundingScreen.ButtonState.Loading,
                    error = ErrorDialogState.EMPTY) to null
            }

            else -> {
                // A state with none of the three flags set changes nothing.
                return previousState to null
            }
        }
    }

    override fun processChipSelected(
        previousState: FundingScreen.ViewState,
        action: ScreenAction.ChipSelected
    ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?> {
        return with(previousState) {
            // A null list state stays null, so the chip has no visible effect then.
            val listState = with(fundingListState) {
                // Only the shown text changes; specifiedAmount is left as it was, since only
                // processTextInput sets it.
                this?.copy(
                    inputField = this.inputField.copy(
                        value = action.value
                    )
                )
            }
            copy(fundingListState = listState) to null
        }
    }

    override fun processTextInput(
        previousState: FundingScreen.ViewState,
        action: ScreenAction.TextInput
    ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?> {
        return with(previousState) {
            // Text that is not a whole number counts as 0: "1500" gives 1500, while "" or "abc"
            // give 0 and disable the button below.
            val addingValue = action.text.toIntOrNull() ?: 0
            // Example: Confirm with 50 outside 100..1000 marks an error; a later input of "50"
            // keeps it, while "60" clears isError and restores the hint.
            val defaultValue = specifiedAmount == addingValue
            // The error state is kept only while the amount stays the same
            val listState = with(fundingListState) {
                this?.copy(
                    inputField = this.inputField.copy(
                        isError = if (defaultValue) this.inputField.isError else false
                    ),
                    inputFieldDescription =
                    if (this.inputFieldDescription is FundingScreen.InputFieldDescriptionType.Error && !defaultValue) {
                        FundingScreen.InputFieldDescriptionType.Hint(
                            dynamicResourceReader.getTextById(
                                DefaultDynamicTextIds.FUNDING_SUM,
                                "%\\(funding_min_sum\\)" to params.fundingInfo.sum.min,
                                "%\\(funding_max_sum\\)" to params.fundingInfo.sum.max
                            ).toString()
                        )
                    } else {
                        this.inputFieldDescription
                    }
                )
            }

            copy(
                fundingListState = listState,
                specifiedAmount = addingValue,
                buttonState = if (addingValue == 0) {
                    FundingScreen.ButtonState.Disabled
                } else {
                    FundingScreen.ButtonState.Enabled(
                        title = dynamicResourceReader.getTextById(
                            DefaultDynamicTextIds.FUNDING_BUTTON
                        )
                    )
                }
            ) to null
        }
    }

    override fun processConfirmButton(
        previousState: FundingScreen.ViewState,
        action: ScreenAction.ConfirmButton
    ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?> {
        return with(previousState) {
            // Both bounds must parse as integers for the range check to run; if either does not,
            // the amount goes straight to addBank.
            val min = params.fundingInfo.sum.min.toIntOrNull()
            val max = params.fundingInfo.sum.max.toIntOrNull()
            // The range is inclusive: with min "100" and max "15000", 100 and 15000 pass and 50
            // fails.
            if (min != null && max != null &&
                previousState.specifiedAmount !in min..max
            ) {
                // On failure the field is rewritten as amount plus currency, for example "50 ₽",
                // and flagged, and the hint text moves into an Error description.
                copy(
                    fundingListState = with(fundingListState) {
                        this?.copy(
                            inputField = this.inputField.copy(
                                value = "${previousState.specifiedAmount} ${params.fundingInfo.sum.currency}",
                                isError = true
                            ),
                            inputFieldDescription = FundingScreen.InputFieldDescriptionType.Error(
                                dynamicResourceReader.getTextById(
                                    DefaultDynamicTextIds.FUNDING_SUM,
                                    "%\\(funding_min_sum\\)" to params.fundingInfo.sum.min,
                                    "%\\(funding_max_sum\\)" to params.fundingInfo.sum.max
                                ).toString()
                            )
                        )
                    }
                ) to null
            } else {
                // State is left as it is here; loading, error and success reach the screen later
                // through addBankState and processAddBankState.
                previousState to command({
                    bankBindingModel.addBank(
                        params.bank.id,
                        params.bank.linkType,
                        previousState.specifiedAmount.toString()
                    )
                })
            }
        }
    }

    override fun processBackPressed(
        previousState: FundingScreen.ViewState,
        action: ScreenAction.BackPressed
    ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?> {
        return previousState to command(router.pop())
    }

    override fun processErrorBackButton(
        previousState: FundingScreen.ViewState,
        action: ScreenAction.ErrorBackButton
    ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?> {
        // Only the dialog is hidden; the amount and the button state stay as they were.
        return previousState.copy(error = ErrorDialogState.EMPTY) to null
    }
    override fun processWriteToSupportClicked(
        previousState: FundingScreen.ViewState, action: ScreenAction.WriteToSupportClicked
    ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?> {
        // Writing to support pushes the message screen on top of funding, so the state is
        // unchanged.
        return previousState to command(
            router.push(SparRoute.AuthorizedSendMessage())
        )
    }


    override fun processBannerClicked(
        previousState: FundingScreen.ViewState, action: ScreenAction.BannerClicked
    ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?> {
        // A missing banner, link type or link each leaves the state unchanged with no command.
        val banner = previousState.fundingListState?.banner ?: return previousState to null
        val linkType = banner.bannerLink?.linkType ?: return previousState to null
        val link = banner.bannerLink?.link ?: return previousState to null
        return when (linkType) {
            BannerLinkType.BROWSER -> {
                // A browser link is placed in the state, wrapped in SingleEvent, for the view to
                // open; no navigation command is returned.
                previousState.copy(externalLink = SingleEvent(link)) to null
            }
            BannerLinkType.SCREEN,
            BannerLinkType.BACKDROP -> {
                // Screen and backdrop links are sent back through the reducer as a DeeplinkEvent,
                // so processDeeplinkEvent handles them like deeplinks from the model.
                previousState to actionCommand(
                    ScreenAction.DeeplinkEvent(link)
                )
            }
            BannerLinkType.BACKEND_BACKDROP -> {
                // Links of this type have no effect on this screen.
                previousState to null
            }
        }
    }

    override fun processDeeplinkEvent(
        previousState: FundingScreen.ViewState,
        action: ScreenAction.DeeplinkEvent
    ): Pair<FundingScreen.ViewState, (() -> ScreenAction?)?> {
        with(deeplinksModel) {
            // Any earlier deeplink is cleared first, then this one is scheduled to start after 100
            // ms; the navigation command is returned below.
            clear()
            startPendingDelayed(action.deeplink, TimeUnit.MILLISECONDS, 100)
        }
        // A wallet card link pops back to the account screen; any other link pops the stack to its
        // root.
        return if (action.deeplink.toLinkMapper() is Deeplink.CardLink.Wallet) {
            previousState to command(
                router.popTo(SparRoute.KDAccount)
            )
        } else {
            previousState to command(
                router.popToRoot()
            )
        }
    }
}
