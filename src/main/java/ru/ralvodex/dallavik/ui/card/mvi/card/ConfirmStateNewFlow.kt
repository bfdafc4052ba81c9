package ru.ralvodex.dallavik.ui.card.mvi.card

import ru.ralvodex.dallavik.domain.entities.wallet.FormAccount
import ru.ralvodex.dallavik.domain.entities.wallet.FormStatus
import ru.ralvodex.dallavik.domain.entities.wallet.Snack

/**
 * Equality is by field values; formStatus, params and snacks may be null.
 */
data class ConfirmStateNewFlow(
    val formStatus: FormStatus?,
    val params: String?,
    val pinExistsState: Int,
    val snacks: List<Snack>?
) : ScreenAction()

/**
 * Only the first form account counts: its status, and its set fields joined as
 * "request_id=42&type=t&version=3" (null when none is set, or when there is no account). An empty
 * snack list becomes null.
 */
internal fun Pair<List<FormAccount>, List<Snack>>.toConfirmStateNewFlow(pinExistsState: Int): ConfirmStateNewFlow {
    val formAccount = first.firstOrNull()
    val params = formAccount?.let { account ->
        listOf(
            "request_id" to account.requestId?.toString(),
            "type" to account.type,
            "version" to account.version?.toString()
        )
            .filter { (_, value) -> value != null }
            .joinToString("&") { (key, value) -> "$key=$value" }
            .takeIf { it.isNotEmpty() }
    }
    return ConfirmStateNewFlow(
        formStatus = formAccount?.status,
        params = params,
        pinExistsState = pinExistsState,
        snacks = second.ifEmpty { null }
    )
}
