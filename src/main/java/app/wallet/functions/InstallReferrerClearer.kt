/*
 * An RxJava Consumer that removes the stored install referrer from the wallet model's persistence
 * once a wallet account result arrives. It does so only when this is not the first run, referrals
 * are enabled and a referrer is present.
 */
package app.wallet.functions

import io.reactivex.functions.Consumer
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.domain.wallet.WalletModelImpl
import timber.log.Timber

/**
*  При наличии флагов удаляем сохранённый InstallReferrer.
*/
class InstallReferrerClearer(
    private val isFirstRun: Boolean,
    private val referralEnabled: Boolean,
    private val walletModel: WalletModelImpl
) : Consumer<Any> {

    override fun accept(t: Any) {
        // The cast throws ClassCastException for any other emitted type; otherwise the value is
        // not used.
        t as WalletAccountResult
        // Both flags are fixed at construction, so the referrer's presence is the only condition
        // that can change between calls.
        if (!isFirstRun && referralEnabled && walletModel.installReferrerPersistence.installReferrer.isNotNull())
        {
            Timber.tag("Referral flow testing").i("Intent to clear install referrer from any source")
            walletModel.installReferrerPersistence.clearInstallReferrer()
        }
    }
}
