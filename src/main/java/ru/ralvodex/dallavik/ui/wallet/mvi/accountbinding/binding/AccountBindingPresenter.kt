/*
 * Runs a bank-picking screen: it loads the bank list, filters it by the search text, shows an
 * information dialog for a chosen bank, starts binding that bank or fetches funding info first,
 * and shows the matching dialogs and routes. createIntents turns model streams and view events
 * into ScreenAction objects. reduceViewState sends each action, with the previous state, through
 * ActionsReducer to the process methods here. Each method returns a new ViewState plus an optional
 * command lambda that makes model calls or navigates and returns a follow-up action or null.
 * allBanks holds the full loaded list, while banksListState.foundedBanks holds what is currently
 * shown.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding

import android.text.SpannableStringBuilder
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.actionCommand
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.wallet.Bank
import ru.ralvodex.dallavik.domain.entities.wallet.FundingInfo
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.wallet.BankBindingModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.domain.wallet.WalletSettingsModel
import ru.ralvodex.dallavik.ui.core.phone.PhoneFormatter
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.AccountBindingScreen.ViewState
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.binding.ScreenAction.*
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ErrorDialogState
import javax.inject.Inject
import javax.inject.Named

/**
 * It implements ActionReceiver so the reducer built below can call its process methods. No process
 * method mutates fields: state lives only in the ViewState values passed in and returned.
 */
class AccountBindingPresenter @Inject constructor(
	schedulers: AppSchedulers,
	private val router: Router<Route, RouteContext>,
	@Named("interceptor") private val bankBindingModel: BankBindingModel,
	@Named("interceptor") private val walletSettingsModel: WalletSettingsModel,
	@Named("interceptor") private val walletModel: WalletModel,
	private val resourceReader: ResourceReader,
	private val dynamicResourceReader: DynamicResourceReader,
	private val profileModel: ProfileModel,
	private val phoneFormatter: PhoneFormatter
) : BaseDispatchingMviPresenter<AccountBindingScreen.View, ViewState, ScreenAction>(schedulers),
	ActionReceiver {

	/**
	 * Registers this presenter as the receiver, so reduceViewState depends entirely on the process
	 * overrides below.
	 */
	private val actionsReducer: ActionsReducer = ActionsReducer.Builder()
		.receiver(this)
		.build()

	/**
	 * The first item of the result is the next state. The second is a deferred command, or null
	 * when the action only changes state.
	 */
	override fun reduceViewState(
		previousState: ViewState,
		action: ScreenAction
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return actionsReducer.reduce(previousState, action)
	}

	/**
	 * Starts with hidden dialogs, empty bank lists, no profile and no funding spinner. The four
	 * screen texts are read from the dynamic resource reader once, when this state is built.
	 */
	override fun createInitialState(): ViewState {
		return ViewState(
			banksListState = AccountBindingScreen.BanksListState.EMPTY,
			informationDialogState = AccountBindingScreen.InformationDialogState.EMPTY,
			bindingErrorDialogState = ErrorDialogState.EMPTY,
			searchState = AccountBindingScreen.SearchState(),
			noBanksDialogState = AccountBindingScreen.NoBanksDialogState.EMPTY,
			profile = null,
			allBanks = emptyList(),
			textOnScreen = AccountBindingScreen.TextOnScreen(
				toolbar = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANKS_BASE_CHOOSE_BANK),
				description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_BASE_DESCRIPTION),
				searchHint = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_BASE_SEARCH_HINT),
				button = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_BASE_NO_BANK_BUTTON)
			),
			isFundingLoading = false
		)
	}

	override fun createIntents(): List<Observable<out ScreenAction>> {
		// Used only by the retry intent, to supply the account's bankLinkType when banks are
		// reloaded.
		val walletAccountState = walletModel.walletState.contentOnly()
		// Shared by several streams through withLatestFrom, so add-bank and funding-info emissions
		// are paired with the bank tapped last. Such emissions are dropped until the user has
		// tapped a bank at least once, because withLatestFrom emits nothing before its other
		// source has emitted.
		val bankSelectedIntent = intent(AccountBindingScreen.View::onBankSelected)
		// The first bank load uses fetchBanks(null), while a retry passes the account's link type.
		// A bank tap becomes ToFunding when the latest fundingState is true and BankSelected
		// otherwise. A tap before fundingState has emitted produces no action. The no-bank button
		// needs a phone number already emitted by phoneNumber, formatted before it reaches the
		// reducer.
		return listOf(
			bankBindingModel.banksState
				.map { UpdateBanksState(it) }
				.withBootstrap { bankBindingModel.fetchBanks(null) },
			bankBindingModel.addBankState
				.withLatestFrom(bankSelectedIntent) { addBankState, bank -> SelectBankState(addBankState, bank) },
			bankBindingModel.fundingInfo
				.withLatestFrom(bankSelectedIntent) { info, bank -> FundingInfoState(info, bank) },
			profileModel.profileState
				.filter { it.isContent }
				.map { it.asContent() }
				.map { ProfileLoaded(it) }
				.withBootstrap { profileModel.refreshProfile() },
			intent(AccountBindingScreen.View::onAttached)
				.map { Attached },
			bankSelectedIntent
				.withLatestFrom(walletSettingsModel.fundingState) { bank, isFundingEnabled -> bank to isFundingEnabled }
				.map { (bank, isFundingEnabled) -> if (isFundingEnabled) ToFunding(bank) else BankSelected(bank) },
			intent(AccountBindingScreen.View::onBackPressed)
				.map { BackPressed },
			intent(AccountBindingScreen.View::onNoBankButtonClicked)
				.withLatestFrom(bankBindingModel.phoneNumber.map { phoneFormatter.format(it) }) { _, phone ->
					NoBankButtonClicked(phone)
				}
				.withBootstrap { bankBindingModel.fetchPhone() },
			intent(AccountBindingScreen.View::onClearButton)
				.map { ClearButton },
			intent(AccountBindingScreen.View::onDialogButtonClicked)
				.withLatestFrom(bankSelectedIntent) { _, bank -> DialogButtonClicked(bank) },
			intent(AccountBindingScreen.View::onDialogDismissed)
				.map { DialogDismissed },
			intent(AccountBindingScreen.View::onNoBankDialogDismissed)
				.map { NoBankDialogDismissed },
			intent(AccountBindingScreen.View::onSearchInput)
				.map { (text, selection) -> SearchInput(text, selection) },
			intent(AccountBindingScreen.View::onInstructionClicked)
				.map { InstructionClicked(it) },
			intent(AccountBindingScreen.View::onWriteToSupportButton)
				.map { WriteToSupportButtonClicked },
			intent(AccountBindingScreen.View::onRetryBankLoadingButton)
				.withLatestFrom(walletAccountState) { _, account -> RetryBankLoadingButton(account.bankLinkType) },
			intent(AccountBindingScreen.View::onTryAgainButtonClicked)
				.map { TryAgainButtonClicked },
			intent(AccountBindingScreen.View::onAccountBindingErrorCloseButton)
				.map { AccountBindingErrorCloseButton },
			intent(AccountBindingScreen.View::onNoBankDialogButton)
				.map { DoNothing }
		)
	}

	/**
	 * Always filters from allBanks, not from the current foundedBanks, so deleting characters
	 * widens the result again. Matching is a case-insensitive substring test: "nor" matches both
	 * "North Bank" and "Nordic".
	 */
	override fun processSearchInput(
		previousState: ViewState,
		action: SearchInput
	): Pair<ViewState, (() -> ScreenAction?)?> {
		val filteredNewBanks = previousState.allBanks
			.filter { bank -> bank.name.contains(action.string, ignoreCase = true) }
		// The clear button appears only from two characters on: "a" keeps it hidden, "ab" shows
		// it. The caret position from the view is stored with the text.
		val newState = previousState.searchState.copy(
			text = action.string,
			isClearButtonVisible = (action.string.length > 1),
			selection = action.selectionPosition
		)
		val currentState = previousState.banksListState
		// An empty query matches every bank, so NothingFound appears then only if allBanks itself
		// is empty.
		val nothingFound = if (filteredNewBanks.isEmpty()) {
			AccountBindingScreen.BanksListState.Result.NothingFound(
				title = resourceReader.getString(R.string.account_binding_nothing_found),
				description = resourceReader.getString(R.string.account_binding_nothing_found_description)
			)
		} else {
			null
		}
		// The loading flag in banksListState is kept as it was; only the shown list and the result
		// message change.
		val updatedState = previousState.copy(
			banksListState = currentState.copy(
				foundedBanks = filteredNewBanks,
				result = nothingFound
			),
			searchState = newState
		)
		return updatedState to null
	}

	/**
	 * Restores the full list, drops any NothingFound message and resets the search field to a
	 * default SearchState.
	 */
	override fun processClearButton(
		previousState: ViewState,
		action: ClearButton
	): Pair<ViewState, (() -> ScreenAction?)?> {
		val clearBankResult = previousState.allBanks
		val newState = previousState.banksListState
		val updatedState = previousState.copy(
			banksListState = newState.copy(
				foundedBanks = clearBankResult,
				result = null
			),
			searchState = AccountBindingScreen.SearchState()
		)
		return updatedState to null
	}

	/**
	 * Builds the no-bank dialog text from several dynamic texts. Blocks are separated by blank
	 * lines, and the phone-number text is substituted into the third block.
	 */
	override fun processNoBankButtonClicked(
		previousState: ViewState,
		action: NoBankButtonClicked
	): Pair<ViewState, (() -> ScreenAction?)?> {
		val description = SpannableStringBuilder().apply {
			append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_NO_BANK_INFO_1))
			append("\n\n")
			append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_NO_BANK_INFO_2))
			append("\n\n")
			// the placeholder pattern is replaced by the formatted phone number
			append(
				dynamicResourceReader.getTextById(
					DefaultDynamicTextIds.BANK_NO_BANK_INFO_3,
					"%\\(user\\.phone\\)",
					action.phoneNUmber
				)
			)
			// A single line break keeps the two parts of the third block together.
			append("\n")
			append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_NO_BANK_INFO_3_1))
			append("\n\n")
			append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_NO_BANK_INFO_4))
			append("\n\n")
			append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_NO_BANK_INFO_5))
			append("\n\n")
			append(dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_NO_BANK_DESCRIPTION))
		}
		// Title and button text are read at the moment of the click, like the description.
		return previousState.copy(
			noBanksDialogState = AccountBindingScreen.NoBanksDialogState(
				isVisible = true,
				title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_NO_BANK_TITLE),
				buttonTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_NO_BANK_BUTTON),
				description = description
			)
		) to null
	}

	/**
	 * Resets the no-bank dialog to its empty state, so the next click rebuilds it from scratch.
	 */
	override fun processNoBankDialogDismissed(
		previousState: ViewState,
		action: NoBankDialogDismissed
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState.copy(
			noBanksDialogState = AccountBindingScreen.NoBanksDialogState.EMPTY
		) to null
	}

	/**
	 * Shows the Binding-type information dialog for the tapped bank, with its logo, name and
	 * instruction URL. It is reached directly when funding is off, or through
	 * processFundingInfoState when loading funding info fails.
	 */
	override fun processBankSelected(
		previousState: ViewState,
		action: BankSelected
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState.copy(
			informationDialogState = AccountBindingScreen.InformationDialogState(
				isVisible = true,
				isLoading = false,
				title = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_BINDING_TITLE),
				bankLogoUrl = action.bank.imageLink,
				bankName = action.bank.name,
				description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_BINDING_DESCRIPTION),
				descriptionFlavor = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_BINDING_FLAVOR),
				infoButtonTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_BINDING_INSTRUCTION),
				buttonTitle = dynamicResourceReader.getTextById(DefaultDynamicTextIds.BANK_BINDING_BUTTON),
				dialogType = AccountBindingScreen.InformationDialogState.Type.Binding,
				instructionUrl = action.bank.instructionUrl
			)
		) to null
	}

	/**
	 * The bank comes from the latest bank tap. For a Binding dialog the state stays as it is and
	 * addBank starts the request. Its progress returns through addBankState as SelectBankState.
	 * Any other dialog type is closed, and the route goes to the account screen.
	 */
	override fun processDialogButtonClicked(
		previousState: ViewState,
		action: DialogButtonClicked
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return if (previousState.informationDialogState.dialogType == AccountBindingScreen.InformationDialogState.Type.Binding) {
			previousState to { bankBindingModel.addBank(action.bank.id, action.bank.linkType); null }
		} else {
			previousState.copy(
				informationDialogState = AccountBindingScreen.InformationDialogState.EMPTY
			) to { router.pushOrPopTo(SparRoute.KDAccount).invoke(); null }
		}
	}

	/**
	 * Only isVisible changes, so the dialog keeps its contents and instruction URL.
	 * processAttached can then show it again when the view reattaches after the web view.
	 */
	override fun processInstructionClicked(
		previousState: ViewState,
		action: InstructionClicked
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState.copy(
			informationDialogState = previousState.informationDialogState.copy(
				isVisible = false
			)
		) to {
			router.push(SparRoute.KDPayWebView(action.instructionUrl)).invoke()
			null
		}
	}

	/**
	 * Dismissing a visible dialog blanks its instruction URL, so processAttached will not reopen
	 * it on the next attach.
	 */
	override fun processDialogDismissed(
		previousState: ViewState,
		action: DialogDismissed
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState.copy(
			informationDialogState = previousState.informationDialogState.copy(
				isVisible = false,
				// A dialog already hidden by InstructionClicked keeps its URL, so it shows again
				// after the web view.
				instructionUrl = if (previousState.informationDialogState.isVisible) "" else previousState.informationDialogState.instructionUrl
			)
		) to null
	}

	/**
	 * Error is checked before content and loading. A state that is none of the three leaves the
	 * screen unchanged.
	 */
	override fun processSelectBankState(
		previousState: ViewState,
		action: SelectBankState
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return when {
			action.state.isError -> match(previousState, action)
			action.state.isContent -> matching(previousState, action)
			// Keeps the dialog open and marks it loading while the bind request runs.
			action.state.isLoading -> previousState.copy(
				informationDialogState = previousState.informationDialogState.copy(
					isLoading = true
				)
			) to null
			else -> previousState to null
		}
	}

	/**
	 * On success it closes the dialog, saves the bank's id and name with a true flag through
	 * saveBindingInProgressBank, then navigates to the account screen.
	 */
	private fun matching(
		previousState: ViewState,
		action: SelectBankState
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState.copy(
			informationDialogState = AccountBindingScreen.InformationDialogState.EMPTY
		) to {
			bankBindingModel.saveBindingInProgressBank(action.bank.id, action.bank.name, true)
			// The predicate passed here returns true for every route it is given.
			router.pushAndRemoveUntil(SparRoute.KDAccount) { true }.invoke()
			null
		}
	}

	/**
	 * On failure it replaces the information dialog with the error dialog. The description is the
	 * error message, or an empty string when there is none. bankUrlToName pairs the logo URL
	 * (empty when null) with the bank name.
	 */
	private fun match(
		previousState: ViewState,
		action: SelectBankState
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState.copy(
			informationDialogState = AccountBindingScreen.InformationDialogState.EMPTY,
			bindingErrorDialogState = ErrorDialogState(
				isVisible = true,
				title = resourceReader.getString(R.string.account_binding_error_title),
				description = action.state.error?.message.orEmpty(),
				bankUrlToName = action.bank.imageLink.orEmpty() to action.bank.name
			)
		) to null
	}

	/**
	 * An error clears the spinner and returns BankSelected as the follow-up command, so the user
	 * falls back to the normal binding dialog. Content counts only when it is non-null. Content
	 * that is null falls through to the loading check and then to the unchanged branch.
	 */
	override fun processFundingInfoState(
		previousState: ViewState,
		action: FundingInfoState
	): Pair<ViewState, (() -> ScreenAction?)?> {
		when {
			action.state.isError -> {
				return previousState.copy(
					isFundingLoading = false
				) to actionCommand(BankSelected(action.bank))
			}
			action.state.isContent && action.state.content != null -> {
				return previousState.copy(
					isFundingLoading = false
				) to {
					// The funding screen receives both the bank from the latest tap and the loaded
					// funding info.
					router.push(SparRoute.KDFunding(action.bank, action.state.asContent())).invoke()
					null
				}
			}
			action.state.isLoading -> {
				return previousState.copy(
					isFundingLoading = true
				) to null
			}
			else -> return previousState to null
		}
	}

	/**
	 * Only starts the funding-info request. The spinner and navigation come later, when
	 * fundingInfo emits and is paired with the latest bank as FundingInfoState.
	 */
	override fun processToFunding(
		previousState: ViewState,
		action: ToFunding
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState to {
			bankBindingModel.fetchFundingInfo()
			null
		}
	}

	/**
	 * Loading empties the shown list. An error keeps the previously shown banks and allBanks, and
	 * adds an error message. Non-null content replaces both foundedBanks and allBanks with the
	 * full result. An empty result shows NothingFound.
	 */
	override fun processFetchBanksState(
		previousState: ViewState,
		action: FetchBanksState
	): Pair<ViewState, (() -> ScreenAction?)?> {
		val newState = when {
			action.state.isLoading -> {
				val currentState = previousState.banksListState
				previousState.copy(
					banksListState = currentState.copy(
						isLoading = true,
						foundedBanks = emptyList(),
						result = null
					)
				)
			}
			action.state.isError -> {
				val currentState = previousState.banksListState
				previousState.copy(
					banksListState = currentState.copy(
						isLoading = false,
						result = AccountBindingScreen.BanksListState.Result.Error(
							title = resourceReader.getString(R.string.loading_error),
							description = resourceReader.getString(R.string.account_binding_bank_loading_error_description)
						)
					)
				)
			}
			action.state.isContent
				&& action.state.content.isNotNull() -> {
				val currentState = previousState.banksListState
				val result = action.state.asContent()
				previousState.copy(
					banksListState = currentState.copy(
						isLoading = false,
						foundedBanks = result,
						result = if (result.isEmpty()) {
							AccountBindingScreen.BanksListState.Result.NothingFound(
								title = resourceReader.getString(R.string.account_binding_nothing_found),
								description = resourceReader.getString(R.string.account_binding_nothing_found_description)
							)
						} else {
							null
						}
					),
					allBanks = action.state.asContent()
				)
			}
			else -> previousState
		}
		return newState to null
	}

	/**
	 * Applies the same rules as processFetchBanksState to emissions of the banksState stream,
	 * which createIntents wires in as UpdateBanksState.
	 */
	override fun processUpdateBanksState(
		previousState: ViewState,
		action: UpdateBanksState
	): Pair<ViewState, (() -> ScreenAction?)?> {
		val newState = when {
			action.banksState.isLoading -> {
				val currentState = previousState.banksListState
				previousState.copy(
					banksListState = currentState.copy(
						isLoading = true,
						foundedBanks = emptyList(),
						result = null
					)
				)
			}
			action.banksState.isError -> {
				val currentState = previousState.banksListState
				previousState.copy(
					banksListState = currentState.copy(
						isLoading = false,
						result = AccountBindingScreen.BanksListState.Result.Error(
							title = resourceReader.getString(R.string.loading_error),
							description = resourceReader.getString(R.string.account_binding_bank_loading_error_description)
						)
					)
				)
			}
			action.banksState.isContent
				&& action.banksState.content.isNotNull() -> {
				val currentState = previousState.banksListState
				val result = action.banksState.asContent()
				previousState.copy(
					banksListState = currentState.copy(
						isLoading = false,
						foundedBanks = result,
						result = if (result.isEmpty()) {
							AccountBindingScreen.BanksListState.Result.NothingFound(
								title = resourceReader.getString(R.string.account_binding_nothing_found),
								description = resourceReader.getString(R.string.account_binding_nothing_found_description)
							)
						} else {
							null
						}
					),
					allBanks = action.banksState.asContent()
				)
			}
			else -> previousState
		}
		return newState to null
	}

	/**
	 * Leaves the state unchanged and opens the send-message screen.
	 */
	override fun processWriteToSupportButtonClicked(
		previousState: ViewState,
		action: WriteToSupportButtonClicked
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState to {
			router.push(SparRoute.AuthorizedSendMessage()).invoke()
			null
		}
	}

	/**
	 * Only hides the binding error dialog. No request is repeated here, so the user stays on the
	 * bank list.
	 */
	override fun processTryAgainButtonClicked(
		previousState: ViewState,
		action: TryAgainButtonClicked
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState.copy(
			bindingErrorDialogState = ErrorDialogState.EMPTY
		) to null
	}

	/**
	 * Hides the binding error dialog and moves to the account screen.
	 */
	override fun processAccountBindingErrorCloseButton(
		previousState: ViewState,
		action: AccountBindingErrorCloseButton
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState.copy(
			bindingErrorDialogState = ErrorDialogState.EMPTY
		) to {
			router.pushOrPopTo(SparRoute.KDAccount).invoke()
			null
		}
	}

	/**
	 * A visible binding error dialog absorbs the back press by closing it. Otherwise the screen is
	 * popped. The information dialog is not checked here.
	 */
	override fun processBackPressed(
		previousState: ViewState,
		action: BackPressed
	): Pair<ViewState, (() -> ScreenAction?)?> {
		if (previousState.bindingErrorDialogState.isVisible) {
			return previousState.copy(bindingErrorDialogState = ErrorDialogState.EMPTY) to null
		} else {
			return previousState to {
				router.pop().invoke()
				null
			}
		}
	}

	/**
	 * Stores the profile. The command requests user experiments only when the profile has a phone
	 * and its first card has a full number; otherwise it does nothing. A profile with no cards, or
	 * a null card list, skips the call.
	 */
	override fun processProfileLoaded(
		previousState: ViewState,
		action: ProfileLoaded
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState.copy(
			profile = action.profile
		) to {
			action.profile.phone?.let { phone ->
				action.profile.cards?.firstOrNull()?.fullNumber?.let { fullNumber ->
					walletSettingsModel.getUserExperiments(phone, fullNumber)
				}
			}
			null
		}
	}

	/**
	 * The information dialog is shown again exactly when its instruction URL is not blank. For
	 * example, a dialog hidden by InstructionClicked keeps its URL and reappears, while one
	 * dismissed while visible had its URL blanked.
	 */
	override fun processAttached(
		previousState: ViewState,
		action: Attached
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState.copy(
			informationDialogState = previousState.informationDialogState.copy(
				isVisible = !previousState.informationDialogState.instructionUrl.isBlank()
			)
		) to null
	}

	/**
	 * Produced by the no-bank dialog's button. It returns the same state and no command.
	 */
	override fun processDoNothing(
		previousState: ViewState,
		action: DoNothing
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState to null
	}

	/**
	 * The state is left unchanged. The command reloads banks using the link type from the latest
	 * wallet account content.
	 */
	override fun processRetryBankLoadingButton(
		previousState: ViewState,
		action: RetryBankLoadingButton
	): Pair<ViewState, (() -> ScreenAction?)?> {
		return previousState to { bankBindingModel.fetchBanks(action.bankLinkType); null }
	}
}
