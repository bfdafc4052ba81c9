package accountactions

import io.reactivex.functions.Action
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl

internal class AccountFlagUpdate(
    @JvmField val repository: SharedAccountsRepositoryImpl,
    @JvmField val enabled: Boolean
) : Action {
    override fun run() {
        val accountPersistence = repository.accountPersistence
        // Only the share-check-details flag changes. The reassignment stores the new copy in persistence.
        accountPersistence.account = accountPersistence.account.copy(shareCheckDetails = enabled)
    }
}
