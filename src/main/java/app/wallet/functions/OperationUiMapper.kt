/*
 * Suspending function object that converts each domain Operation to its UI model through
 * toOperationUi.
 */
package app.wallet.functions

import ru.ralvodex.dallavik.domain.entities.wallet.Operation
import ru.ralvodex.dallavik.domain.wallet.entities.toOperationUi

object OperationUiMapper : suspend (Operation) -> Any? {
  override suspend fun invoke(operation: Operation): Any? = operation.toOperationUi()
}
