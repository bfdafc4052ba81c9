/*
 * Presenter for the members screen. It starts from a state whose toolbar title comes from dynamic
 * text and whose members are null. It subscribes to one intent stream that turns each
 * sharedAccount members state into an UpdateMembers action. Reduction goes through ActionsReducer,
 * which calls back into this class as its ActionReceiver. Neither handler returns a follow-up
 * action.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members

import io.reactivex.Observable
import javax.inject.Inject
import kotlin.Pair
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members.MembersScreen.View
import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members.MembersScreen.ViewState
import ru.ralvodex.dallavik.ui.core.utils.toLceStateUi

class MembersPresenter @Inject constructor(
    appSchedulers: AppSchedulers,
    val resourceReader: ResourceReader,
    val dynamicResourceReader: DynamicResourceReader,
    val sharedAccount: ModelSharedAccount
) : BaseDispatchingMviPresenter<View, ViewState, ScreenAction>(appSchedulers),
    ActionReceiver {
  /**
   * The reducer's receiver is this presenter, so its dispatch ends in processNoState or
   * processUpdateMembers below.
   */
  private val actionsReducer: ActionsReducer = ActionsReducer.Builder().receiver(this).build()
  override fun createInitialState(): ViewState = ViewState(
      toolbarTitle = dynamicResourceReader.getTextById(
          DefaultDynamicTextIds.FA_BASE_MEMBERS_TITLE
      )
  )

  override fun reduceViewState(
      previousState: ViewState,
      action: ScreenAction
  ): Pair<ViewState, (() -> ScreenAction?)?> = actionsReducer.reduce(previousState, action)

  override fun processNoState(
      previousState: ViewState,
      action: NoState
  ): Pair<ViewState, (() -> ScreenAction?)?> = previousState to null

  /**
   * Replaces only members and keeps toolbarTitle from the previous state.
   */
  override fun processUpdateMembers(
      previousState: ViewState,
      action: UpdateMembers
  ): Pair<ViewState, (() -> ScreenAction?)?> = previousState.copy(members = action.members) to null

  /**
   * There is a single source. Each emission of membersState is converted for the UI with
   * resourceReader, and withBootstrap is given sharedAccount.getMembers().
   */
  override fun createIntents(): List<Observable<out ScreenAction>> =
      listOf(
          sharedAccount.membersState
          .map {UpdateMembers(members = it.toLceStateUi(resourceReader)) }
          .withBootstrap {sharedAccount.getMembers()})
}
