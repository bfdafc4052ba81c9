/*
 * Defines a closed set of screen actions. Gestures and page commands are payload-free singletons.
 * Updates and clicks that need data are data classes carrying paging data, load states, an
 * operation, cashback progress or a deeplink string.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations

import androidx.paging.PagingData
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.wallet.entities.OperationUi
import ru.ralvodex.dallavik.ui.wallet.mvi.common.list.entity.PurchaseAmountProgressUi

/**
 * Being sealed, a when expression over ScreenAction must cover each subclass, so adding one makes
 * such expressions fail to compile until it is handled.
 */
sealed class ScreenAction {

  /**
   * Each object is a single shared instance with no fields, so matching it by is or == behaves the
   * same.
   */
  object BackPressed : ScreenAction()

  object RefreshPage : ScreenAction()

  object RetryPage : ScreenAction()

  data class UpdateOperations(val operations: PagingData<OperationUi>) : ScreenAction()

  object GoShopClicked : ScreenAction()

  data class OperationClicked(val operation: Operation) : ScreenAction()

  object LoadNextOperationsPage : ScreenAction()

  /**
   * Data classes compare by their fields, so two actions with equal states are equal.
   */
  data class UpdateOperationsState(
      val state: LceStateGeneric<PageableCursor, String>
  ) : ScreenAction()

  data class UpdateOperation(
      val state: LceStateGeneric<Operation, String>
  ) : ScreenAction()

  data class UpdateCashbackInfo(
      val purchaseAmountProgressUi: PurchaseAmountProgressUi
  ) : ScreenAction()

  object OperationDialogDismiss : ScreenAction()

  object ChangeMonthClicked : ScreenAction()

  object CashbackButtonClicked : ScreenAction()

  data class DeeplinkClicked(val deeplink: String) : ScreenAction()

  object ExpandCollapsedClicked : ScreenAction()
}
