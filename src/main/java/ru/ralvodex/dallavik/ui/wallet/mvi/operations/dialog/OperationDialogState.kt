/*
 * Describes what the operation dialog should show. FilledOperation and the two Incomplete states
 * always carry a non-null operation, while Loading and Error may lack one and instead carry the id
 * and type needed to request it again.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.operations.dialog

import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.entities.wallet.OperationType

sealed class OperationDialogState(open val operation : Operation?) {
    data class FilledOperation(override val operation : Operation) : OperationDialogState(operation)
    data class IncompleteOperationLoading(override val operation : Operation) : OperationDialogState(operation)
    data class IncompleteOperationError(override val operation : Operation) : OperationDialogState(operation)
    data class Loading(override val operation : Operation? = null, val id : Int, val type : OperationType) : OperationDialogState(operation)
    data class Error(override val operation : Operation? = null, val id : Int, val type : OperationType) : OperationDialogState(operation)
}
