/*
 * Routes each ScreenAction to the matching ActionReceiver method by type and returns that method's
 * state and follow-up pair as is. The constructor is private, so instances come only from Builder,
 * which insists a receiver has been set.
 */
package ru.ralvodex.dallavik.ui.history.mvi.bonuses

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.history.mvi.bonuses.BonusesHistoryScreen.ViewState

class ActionsReducer private constructor(
	private val receiver: ActionReceiver
) : BaseActionsReducer<ViewState, ScreenAction> {

	override fun reduce(
		previousState: ViewState,
		action: ScreenAction
	): Pair<ViewState, (() -> ScreenAction?)?> = with(receiver) {
		// The when has no else branch, so a new ScreenAction subtype needs a branch here and a
		// matching ActionReceiver method before this compiles.
		when (action) {
			is RefreshBonusesHistoryList -> processRefreshBonusesHistoryList(previousState, action)
			is UpdateBonusesHistory -> processUpdateBonusesHistory(previousState, action)
			is UpdateLceState -> processUpdateLceState(previousState, action)
			is UpdateFilter -> processUpdateFilter(previousState, action)
			is DeeplinkEvent -> processDeeplinkEvent(previousState, action)
			is UpdateBonusesHistoryState -> processUpdateBonusesHistoryState(previousState, action)
			is ErrorButtonClicked -> processErrorButtonClicked(previousState, action)
			is EmptyButtonClicked -> processEmptyButtonClicked(previousState, action)
		}
	}

	class Builder {
		private var receiver: ActionReceiver? = null

		fun receiver(receiver: ActionReceiver): Builder = apply {
			this.receiver = receiver
		}

		fun build(): ActionsReducer {
			// Calling build before receiver throws IllegalStateException with this message.
			val receiver = checkNotNull(receiver) {
				"no target specified, use receiver Builder`s method to set it"
			}
			return ActionsReducer(receiver)
		}
	}
}
