/*
 * Implements an RxJava Function3 whose combination is chosen by an index fixed at construction.
 * Index 0 ignores the first value and builds a payment-method check action from an order and an
 * Int. Every other index filters a wallet account result against the snacks and stories already
 * recorded locally. Each input is cast by position, so the zip sources must be supplied in the
 * order the chosen branch expects.
 */
package app.dialogs

import go.orderdetail.ScreenAction

import io.reactivex.functions.Function3

import ru.ralvodex.dallavik.data.storage.db.models.ShownSnackDB
import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.entities.wallet.Snacks
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

/**
 * Shared Rx zip function; [index] selects which combination runs.
 */
class ZipFunction3(@JvmField val index: Int) : Function3<Any, Any, Any, Any> {
    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        when (this.index) {
            0 -> {
                // t1 is ignored here; t2 must be a GoOrder and t3 an Int.
                return ScreenAction.PaymentMethodCheck(t2 as GoOrder, t3 as Int)
            }
            else -> {
                // Drops snacks and unread snack ids already shown locally, and the required story if it was seen
                val localIds: List<Int> = (t1 as List<ShownSnackDB>).map { obj -> obj.snack_id }
                // Only the ids of stored stories are kept, for the requiredStory check below.
                val localStoriesIds: List<Int> = (t2 as List<ShownStoryDB>).map { obj -> obj.id }
                val snacks: Snacks? = (t3 as WalletAccountResult).snacks
                val walletAccountResult: WalletAccountResult = t3
                // Snack items whose id is in localIds are removed; for example, item ids 1, 2, 3
                // with local ids [2] leave 1 and 3. A null snacks stays null, while non-null
                // snacks with null items get an empty list. unreadSnackId is filtered the same way
                // and stays null if it was null. requiredStory becomes null when its value is
                // among the stored story ids.
                return walletAccountResult.copy(snacks = snacks?.copy(items = walletAccountResult.snacks?.items?.filter {
                    !localIds.contains(it.id)
                } ?: emptyList()), unreadSnackId = walletAccountResult.unreadSnackId?.filter {
                    !localIds.contains(it)
                }, requiredStory = if (walletAccountResult.requiredStory in localStoriesIds) null else walletAccountResult.requiredStory)
            }
        }
    }
}
