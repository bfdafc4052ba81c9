/*
 * Declares the contract for the wallet actions screen in MVI form. View exposes user events as
 * payload-free Observable<Unit> streams, ViewState holds an immutable snapshot of what is shown,
 * and Renderer has one method for each ViewState field.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.useraction

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.wallet.UpReadState
import ru.ralvodex.dallavik.ui.wallet.mvi.accountbinding.error.ErrorDialogState
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.BackdropType

@Suppress("unused")
interface WalletActionsScreen {

  /**
   * Each event stream emits Unit, so subscribers learn only that the event happened; the MviView
   * type argument binds the view to ViewState.
   */
  interface View : MviView<ViewState> {
    fun onBackPressed(): Observable<Unit>

    fun onRefillAccountButtonClicked(): Observable<Unit>

    fun onRefillDialogButtonClicked(): Observable<Unit>

    fun onRefillDialogDismissed(): Observable<Unit>
  }

  data class ViewState(
      val toolbarTitle: CharSequence,
      val operationsListState: OperationsListState,
      val isLoading: Boolean,
      val error: ErrorDialogState,
      val refillDialogState: DialogState
  )

  /**
   * buttonTitle is the only nullable text here.
   */
  data class DialogState(
      val isVisible: Boolean,
      val title: CharSequence,
      val description: CharSequence,
      val buttonTitle: CharSequence?,
      val showKdPayOption: Boolean,
      val isButtonPositive: Boolean,
      val upReadState: UpReadState,
      val backdropType: BackdropType
  ) {
    companion object {
      /**
       * An invisible dialog with blank texts, UpReadState.NotExists and BackdropType.NONE; its
       * buttonTitle is an empty string, not null.
       */
      val EMPTY = DialogState(
          isVisible = false,
          title = "",
          description = "",
          buttonTitle = "",
          showKdPayOption = false,
          isButtonPositive = true,
          upReadState = UpReadState.NotExists,
          backdropType = BackdropType.NONE
      )
    }
  }

  data class OperationsListState(
      val refillAccountButtonTitle: CharSequence
  )

  /**
   * The method names and parameter types match the five ViewState properties one for one.
   */
  interface Renderer {
    fun renderToolbarTitle(toolbarTitle: CharSequence)
    fun renderOperationsListState(operationsListState: OperationsListState)
    fun renderLoading(isLoading: Boolean)
    fun renderError(error: ErrorDialogState)
    fun renderRefillDialogState(refillDialogState: DialogState)
  }
}
