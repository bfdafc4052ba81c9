/*
 * An RxJava Consumer that schedules a GetUserPreview request, tagged with source, when the user is
 * unauthorized and a preview is needed.
 */
package app.wallet.functions

import io.reactivex.functions.Consumer
import ru.ralvodex.dallavik.domain.wallet.Request
import ru.ralvodex.dallavik.domain.wallet.WalletModelImpl

class UserPreviewRequester(
    private val needsPreview: Boolean,
    private val walletModel: WalletModelImpl,
    private val source: String
) : Consumer<Any> {

    override fun accept(t: Any) {
        // Only the second element, the authorization flag, is read; a non-Pair input or a
        // non-Boolean flag throws.
        val (_, isAuthorized) = t as Pair<*, *>
        if (!(isAuthorized as Boolean) && needsPreview) {
            walletModel.scheduleRequest(Request.GetUserPreview(false, source))
        }
    }
}
