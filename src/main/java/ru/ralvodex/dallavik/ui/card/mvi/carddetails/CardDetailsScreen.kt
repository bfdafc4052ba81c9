/*
 * Declares the contract for a card details screen built on the MVI pattern. Params carries the
 * card and profile data the screen starts from. ViewState is the single state the view renders,
 * and it nests list, card, action and dialog sub-states. View exposes user events as payload-free
 * Observable<Unit> streams. Renderer draws state slices separately.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.account.SharedAccountState
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo

interface CardDetailsScreen {

  /**
   * Input data for the screen; status, discount and sharedAccountState may be null, while
   * isSharedAccountReady is always given.
   */
  data class Params(
    val balance: CharSequence,
    val shortCardNumber: String,
    val status: String?,
    val levelExternal: ProfileInfo.LevelExternal,
    val discount: String?,
    val isVirtual: Boolean,
    val cardStatusCode: Profile.CardStatusCode,
    val cardId: String,
    val sharedAccountState: SharedAccountState?,
    val isSharedAccountReady: Boolean
  )

  /**
   * With every default, the state holds no list, no dialog and no card status, and shows neither
   * loading nor error.
   */
  data class ViewState(
    val listState: EpoxyListState? = null,
    val dialogState: CardDetailsScreen.DialogState? = null,
    val isLoading: Boolean = false,
    val isErrorVisible: Boolean = false,
    val cardStatusCode: Profile.CardStatusCode? = null
  )

  /**
   * Holds every block of the list at once, so ViewState keeps either the full list or null and
   * never a partial one.
   */
  data class EpoxyListState(
    val cardState: CardState,
    val cardActions: CardActionsState,
    val sharedAccountTitle: String,
    val sharedAccountInfoState: SharedAccountInfoState,
    val gamesTitle: String,
    val bindPlasticCardState: BindPlasticCardState
  )

  data class CardState(
    val cardEnabled: Boolean,
    val cardBonusesHint: String,
    val cardNumber: String,
    val cardBalance: String,
    val clientStatus: String,
    val isKdPremium: Boolean
  )

  data class CardActionsState(
    val isActive: Boolean,
    val title: String,
    val status: String
  )

  data class SharedAccountInfoState(
    val isVisible: Boolean,
    val title: String
  )

  data class BindPlasticCardState(
    val isVisible: Boolean,
    val title: String
  )

  sealed class DialogState {
    abstract val title: String
    abstract val description: String
    abstract val buttonTitle: String

    /**
     * Being abstract, these force each subclass to supply its own equality; the data classes below
     * do so, and their generated equals also checks the class, so a Restore and a Block with
     * identical texts are unequal.
     */
    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int

    data class Restore(
      override val title: String,
      override val description: String,
      override val buttonTitle: String
    ) : DialogState()

    data class Block(
      override val title: String,
      override val description: String,
      override val buttonTitle: String
    ) : DialogState()
  }

  /**
   * Each stream emits Unit, so only the fact of an event reaches the consumer, never data.
   */
  interface View : MviView<ViewState> {
    fun attachCardIntent(): Observable<Unit>
    fun gotoGames(): Observable<Unit>
    fun cardAction(): Observable<Unit>
    fun cardClicked(): Observable<Unit>
    fun onSharedAccountsIntent(): Observable<Unit>
    fun onSharedAccountMoreIntent(): Observable<Unit>
    fun refresh(): Observable<Unit>
    fun dialogDismissed(): Observable<Unit>
    fun dialogButtonClicked(): Observable<Unit>
  }

  /**
   * Four of ViewState's five fields each have a matching method here; cardStatusCode has none.
   */
  interface Renderer {
    fun renderError(isErrorVisible: Boolean)
    fun renderLoading(isLoading: Boolean)
    fun renderList(listState: EpoxyListState?)
    fun renderDialog(dialogState: DialogState?)
  }
}
