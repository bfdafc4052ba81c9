/*
 * Builds a ConfirmStateNewFlow from a pair of form accounts and payments plus a confirmation
 * number. Only the first form account is read, for its status and for a query-style string made
 * from its request id, type and version.
 */
package app.card.listeners

import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.wallet.FormAccount
import ru.ralvodex.dallavik.ui.card.mvi.card.CardPresenter
import ru.ralvodex.dallavik.ui.card.mvi.card.ConfirmStateNewFlow

class ConfirmStateCombiner(private val presenter: CardPresenter): BiFunction<Any, Any, ConfirmStateNewFlow>{
    override fun apply(t1: Any, t2: Any): ConfirmStateNewFlow {

        // The first value must be a Pair; its list element types are not checked at run time by
        // this cast.
        val pair = t1 as Pair<List<FormAccount>, List<PaymentShortResponse>>
        // An empty account list gives null here, so status and the joined data both become null.
        val someFormAccount = pair.first.firstOrNull()
        val someStatus = someFormAccount?.status
        // Joins the account's non-null fields into "key=value&key=value", or null when nothing is set
        val someFormAccountData = someFormAccount?.let { account ->
            val params = mapOf(
                "request_id" to account.requestId?.toString(),
                "type" to account.type,
                "version" to account.version?.toString()
            )
            if (params.isNotEmpty()) {
                val builder = StringBuilder()
                for ((key, value) in params) {
                    if (value != null) {
                        // The separator goes in only before the second and later non-null pairs;
                        // for example requestId 7, null type and version 2 give
                        // request_id=7&version=2.
                        if (builder.isNotEmpty()) {
                            builder.append("&")
                        }
                        builder.append("$key=$value")
                    }
                }
                builder.toString().takeIf { it.isNotEmpty() }
            } else {
                null
            }
        }
        // The second value is the confirmation number and must be an Int.
        val confirmation = t2 as Int

        // An empty payment list is passed on as null rather than as an empty list.
        return ConfirmStateNewFlow(
            someStatus,
            someFormAccountData,
            confirmation,
            pair.second.ifEmpty { null }
        )
    }
}
