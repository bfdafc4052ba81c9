/*
 * Callable that blocks the calling thread on SendFormCommitAction with the stored type, paging
 * values and draft fields, then returns a FormDraft. Null page or pageSize values are passed on as
 * given.
 */
package app.wallet3

import com.galnedex.wallet.domain.forms.FormDraft
import com.galnedex.wallet.rx.WalletRx
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

class LoadFormDraftTask(
    private val walletRx: WalletRx,
    private val type: String,
    private val page: Int?,
    private val pageSize: Int?,
    private val draftFields: Map<String, Any>
) : Callable<FormDraft> {
    override fun call() = runBlocking { SendFormCommitAction(walletRx, type, page, pageSize, draftFields) }
}
