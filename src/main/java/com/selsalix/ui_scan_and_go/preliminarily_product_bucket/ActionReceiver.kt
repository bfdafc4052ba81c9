/*
 * Declares one handler for each product bucket action. Each handler takes the current ViewState
 * and its action, and returns the next state paired with an optional deferred step. ActionsReducer
 * picks the handler by the action's type, so an implementation only receives its own action class.
 * The deferred step, when present, is a function that may produce a follow-up Action or null. This
 * lets a handler start further work after its state change.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket

import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.ProductBucketScreen.ViewState

/**
 * Every method shares one return shape: the first element replaces the previous state, and the
 * second is null when no further step is needed.
 */
interface ActionReceiver {
            /**
             * Обработчик "Scan again button click" - Возможность добавить товар
             */
            fun processScanAgain(
                previousState: ViewState,
                action: ScanAgain
            ): Pair<ViewState, (() -> Action?)?>

            /**
             * Обработчик действия - Увеличить количество единиц в списке
             */
            fun processIncrementProductQuantity(
                previousState: ViewState,
                action: IncrementProductQuantity
            ): Pair<ViewState, (() -> Action?)?>

            /**
             * Обработчик действия - Уменьшить количество единиц в списке
             */
            fun processDecrementProductQuantity(
                previousState: ViewState,
                action: DecrementProductQuantity
            ): Pair<ViewState, (() -> Action?)?>

            /**
             * Обработчик действия - Получить список продуктов в корзине
             */
            fun processGetProductBucket(
                previousState: ViewState,
                action: GetProductBucket
            ): Pair<ViewState, (() -> Action?)?>

            /**
             * Обработчик действия - Получить информацию о продукте
             */
            fun processGetProductBucketInfo(
                previousState: ViewState,
                action: GetProductBucketInfo
            ): Pair<ViewState, (() -> Action?)?>

            /**
             * Обработчик действия - Выбор продукта в списке
             */
            fun processGoToProductScreen(
                previousState: ViewState,
                action: GoToProductScreen
            ): Pair<ViewState, (() -> Action?)?>

            /**
             * Handles RemoveTypeFromBucket, which is separate from DecrementProductQuantity; that
             * action has its own handler above.
             */
            fun processRemoveTypeFromBucket(
                previousState: ViewState,
                action: RemoveTypeFromBucket
            ): Pair<ViewState, (() -> Action?)?>

            fun processGoToScanner(
                previousState: ViewState,
                action: GoToScanner
            ): Pair<ViewState, (() -> Action?)?>

            /**
             * Handles ShowClearDialog; CloseClearDialog, ClearProductBucket and
             * DismissBucketClearDialog have their own handlers below, so each outcome of the
             * dialog arrives as a separate action.
             */
            fun processShowClearDialog(
                previousState: ViewState,
                action: ShowClearDialog
            ): Pair<ViewState, (() -> Action?)?>

            fun processCloseClearDialog(
                previousState: ViewState,
                action: CloseClearDialog
            ): Pair<ViewState, (() -> Action?)?>

            fun processClearProductBucket(
                previousState: ViewState,
                action: ClearProductBucket
            ): Pair<ViewState, (() -> Action?)?>

            fun processDismissBucketClearDialog(
                previousState: ViewState,
                action: DismissBucketClearDialog
            ): Pair<ViewState, (() -> Action?)?>

            fun processGoToNextStep(
                previousState: ViewState,
                action: GoToNextStep
            ): Pair<ViewState, (() -> Action?)?>

            /**
             * Handles Refresh, the last branch of ActionsReducer.reduce; any new handler added
             * here also needs a matching branch there.
             */
            fun processRefresh(
                previousState: ViewState,
                action: Refresh
            ): Pair<ViewState, (() -> Action?)?>

}
