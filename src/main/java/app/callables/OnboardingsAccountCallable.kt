package app.callables

import java.util.concurrent.Callable
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardingsImpl
import ru.ralvodex.dallavik.domain.shops.ShopsModel
import ru.ralvodex.dallavik.domain.shops.ShopsModelImpl
import ru.ralvodex.dallavik.repository.shared.accounts.SharedAccountsRepositoryImpl

/**
 * [Callable] whose result is chosen by [kind]: the main onboardings flag of [ModelOnboardingsImpl],
 * a checked partners effect for [ShopsModelImpl] or the stored account of [SharedAccountsRepositoryImpl]
 */
class OnboardingsAccountCallable(val source: Any, val kind: Int) : Callable<Any> {


    /**
     * Only kinds 0 and 1 are matched; any other kind reads the account. A source of the wrong type
     * throws ClassCastException.
     */
    override fun call(): Any? {
        return when(kind) {
            0 -> (source as ModelOnboardingsImpl).onboardingPersistence.mustShowMainOnboardings
            // Here source must be the wish itself, not a model; the effect copies its checked
            // partners.
            1 -> (source as ShopsModel.Wish.UpdateCheckedPartners).let { wish ->
                ShopsModelImpl.Effect.CheckedPartnersUpdated(wish.checkedPartners)
            }
            else -> (source as SharedAccountsRepositoryImpl).accountPersistence.getAccount()

        }
    }
}
