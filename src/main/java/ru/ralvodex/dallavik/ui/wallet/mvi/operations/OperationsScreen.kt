/*
 * Declares the contract for the wallet operations screen in an MVI setup. The View exposes each
 * user action as an RxJava Observable, and the screen state is a single immutable ViewState.
 * Renderer has one render method for every ViewState field except nextCursor. PlaceholderState
 * selects which whole-screen variant is shown.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations

import androidx.paging.PagingData
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.wallet.entities.OperationUi
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog.OperationDialogState

interface OperationsScreen {

  /**
   * The single parameter is nullable, so callers may pass no value.
   */
  data class Params(val parameters: String?)

  interface View : MviView<ViewState> {
    fun onBackPressed(): Observable<Unit>
    fun onGoShopClick(): Observable<Unit>
    fun onOperationDialogDismiss(): Observable<Unit>
    /**
     * This is the only intent that carries data: the Operation that was clicked. The others emit
     * Unit.
     */
    fun onOperationClick(): Observable<Operation>
    fun onCashbackButtonClicked(): Observable<Unit>
    fun onChangeMonthClicked(): Observable<Unit>
    fun onLoadNextPage(): Observable<Unit>
    fun onRetryPage(): Observable<Unit>
    fun onRefreshPage(): Observable<Unit>
  }

  interface Renderer {
    fun renderOperations(operations: PagingData<OperationUi>?)
    fun renderListLoading(listLoading: Boolean)
    fun renderListError(listError: Boolean)
    fun renderPagingRetry(pagingRetry: SingleEvent<Unit>?)
    fun renderOperationDialogState(operationDialogState: OperationDialogState?)
    fun renderPlaceholderState(placeholderState: PlaceholderState?)
    fun renderPurchaseAmountProgressUi(purchaseAmountProgressUi: PurchaseAmountProgressUi?)
  }

  /**
   * nextCursor is kept in state but has no matching Renderer method.
   */
  data class ViewState(
    val nextCursor: String?,
    val operations: PagingData<OperationUi>?,
    val placeholderState: PlaceholderState?,
    val listLoading: Boolean,
    val listError: Boolean,
    val pagingRetry: SingleEvent<Unit>?,
    val operationDialogState: OperationDialogState?,
    val purchaseAmountProgressUi: PurchaseAmountProgressUi?
  )

  /**
   * Loading and Content are data-free singletons. Error and Empty carry texts and an optional Int
   * image.
   */
  sealed class PlaceholderState {

    object Loading : PlaceholderState()

    /**
     * Here buttonTitle is non-null, unlike in Empty.
     */
    data class Error(
      val title: String?,
      val description: String?,
      val buttonTitle: String,
      val image: Int?
    ) : PlaceholderState()

    data class Empty(
      val title: String?,
      val description: String?,
      val buttonTitle: String?,
      val image: Int?
    ) : PlaceholderState()

    object Content : PlaceholderState()
  }
}
