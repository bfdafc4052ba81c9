/*
 * Turns an OperationDialogState into Epoxy models and shows them in an OperationBottomSheetDialog.
 * createBackdrop picks the models for each state using small helpers. showBackdropDialog then
 * either builds and shows a new dialog from those models or, when a dialog was passed in, replaces
 * its models and background. Passing the returned dialog back in on the next state reuses one
 * sheet across state changes.
 */
@file:JvmName("OperationDialogStateKt")

package ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog

import android.content.Context
import androidx.annotation.ColorRes
import com.airbnb.epoxy.EpoxyModel
import kotlin.jvm.internal.Ref
import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.OperationItem
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType
import ru.ralvodex.dallavik.ui.core.common.ErrorBackdropViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.R
import ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model.SpacingModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.OperationErrorModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.OperationShimmerModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.OperationTitleModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.OperationTitleShimmerModelViewModel_
import ru.ralvodex.dallavik.ui.wallet.mvi.operations.models.TransactionsHistoryModelViewModel_

fun OperationDialogState.createBackdrop(
    context: Context,
    dialog : OperationBottomSheetDialog?,
    onDismissListener: () -> Unit,
    refreshClickListener : (Operation) -> Unit,
    retryClickListener : ((Pair<Int, OperationType>) -> Unit)? = null
) : OperationBottomSheetDialog? {

    // A mutable holder lets showBackdropDialog store a newly created dialog so it can be returned
    // at the end; it starts as the caller's dialog, which may be null.
    val ref = Ref.ObjectRef<OperationBottomSheetDialog>().apply { element = dialog }
    // One pixel size used for the side insets of shimmer and transaction rows.
    val padding = context.resources.getDimensionPixelSize(R.dimen.dp16)
    val models = arrayListOf<EpoxyModel<*>>()

    when(this) {
        is OperationDialogState.Error -> {

            // Captured now so the retry button reports this state's id and type; with a null
            // retryClickListener the button does nothing.
            val retryInfo = Pair(id, type)
            models.add(
                ErrorBackdropViewModel_()
                    .id("error")
                    .title(R.string.something_went_wrong)
                    .message(R.string.no_internet_error_refresh_page)
                    .refreshButtonClickListener(android.view.View.OnClickListener { retryClickListener?.invoke(retryInfo) })
            )
            // Only the error state uses a white background; every other state uses
            // primary_gray_bg.
            showBackdropDialog(ref, context, models, onDismissListener, R.color.white)

        }
        is OperationDialogState.FilledOperation -> {
            val operation = this.operation
            addOperationTitleModel(operation, models)
            // Child operations are listed before parent operations.
            addTransactionModels(operation.childOperations, models, padding)
            addTransactionModels(operation.parentOperations, models, padding)
            models.add(
                SpacingModelViewModel_()
                    .id("spacing")
                    .spacingRes(R.dimen.dp48))
            showBackdropDialog(ref, context, models, onDismissListener, R.color.primary_gray_bg)
        }

        is OperationDialogState.IncompleteOperationError -> {
            addOperationTitleModel(operation, models)
            // Tapping this row calls refreshClickListener with this state's operation.
            models.add(
                OperationErrorModelViewModel_()
                    .id("incomplete_error")
                    .clickListener(android.view.View.OnClickListener { refreshClickListener(operation) })
            )
            showBackdropDialog(ref, context, models, onDismissListener, R.color.primary_gray_bg)
        }

        is OperationDialogState.IncompleteOperationLoading -> {
            addOperationTitleModel(operation, models)
            addShimmerModels(padding, models)
            showBackdropDialog(ref, context, models, onDismissListener, R.color.primary_gray_bg)
        }

        is OperationDialogState.Loading -> {
            // The title is always a shimmer here, even when Loading carries an operation.
            models.add(OperationTitleShimmerModelViewModel_()
                .id("title_shimmer"))
            addShimmerModels(padding, models)
            showBackdropDialog(ref, context, models, onDismissListener, R.color.primary_gray_bg)
        }
    }

    // Either the dialog passed in or, if that was null, the one just created and shown.
    return ref.element
}



// Creates and shows a new dialog, or updates the one already held by the reference.
private fun showBackdropDialog(
    dialogRef: Ref.ObjectRef<OperationBottomSheetDialog>,
    context: Context,
    models: ArrayList<EpoxyModel<*>>,
    onDismissListener: () -> Unit,
    @ColorRes backgroundColor : Int) {

    // A new dialog receives its models through the Builder, so its content is the
    // EpoxyRecyclerView that later setModels calls require.
    if(dialogRef.element == null) {
        OperationBottomSheetDialog.Builder(context)
            .setContent(models)
            .build()
            .run {
                // The dismiss listener is set only here; on updates the onDismissListener argument
                // goes unused.
                setOnDismissListener { onDismissListener() }
                setBackground(backgroundColor)
                show()
                dialogRef.element = this
            }
    } else {
        // A dialog passed in must have been built with content, or setModels throws
        // IllegalStateException.
        dialogRef.element?.apply {
            setModels(models)
            setBackground(backgroundColor)
        }
    }
}

private fun addShimmerModels(
    padding: Int,
    models: ArrayList<EpoxyModel<*>>) {
    // Padding goes in the first and third entries and zero in the other two, the same as
    // transaction rows.
    models.add(
        OperationShimmerModelViewModel_()
            .id("shimmer")
            .paddingList(intArrayOf(padding, 0, padding, 0)))
    models.add(
        SpacingModelViewModel_()
            .id("shimmer_spacing")
            .spacingRes(R.dimen.dp48)
    )
}

private fun addOperationTitleModel(
    operation: Operation,
    models: ArrayList<EpoxyModel<*>>) {
    // The fixed id title makes Epoxy treat each state's title as the same row.
    models.add(
        OperationTitleModelViewModel_()
            .id("title")
            .bankIcon(operation.imageUrl)
            .bankName(operation.merchant)
            .transactionOperation(operation.name)
            .transactionDatetime(operation.timestamp)
            .currency(operation.currency.symbol)
            .sign(operation.operationMoneyFlowDirection)
            .amount(operation.amount)
    )
}

private fun addTransactionModels(
    operations: List<OperationItem>,
    models: ArrayList<EpoxyModel<*>>,
    padding: Int) {
    // Each OperationItem becomes one row keyed by its own id, in list order; an empty list adds
    // nothing.
    models.addAll(
        operations.map {
            TransactionsHistoryModelViewModel_()
                .id(it.id)
                .bankIcon(it.imageUrl)
                .additionalImageUrl(it.additionalImageId)
                .amount(it.amount)
                .currency(it.currency.symbol)
                .bankName(it.merchant)
                .description(it.name)
                .paddingList(intArrayOf(padding, 0, padding, 0))
        })
}
