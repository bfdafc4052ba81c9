/*
 * Merges three stream values into one screen action through an RxJava Function3, and mode is fixed
 * for each instance. Mode 0 builds a profile update from profile info, benefits and an advantage
 * state. Mode 1 picks a marketplace action from an experiment set, and every other mode builds a
 * wallet refill click.
 */
package card

import io.reactivex.functions.Function3
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.entities.catalog.marketplace.MarketPlaceService
import ru.ralvodex.dallavik.domain.entities.profile.Advantage
import ru.ralvodex.dallavik.domain.entities.profile.ProfileBenefits
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult
import ru.ralvodex.dallavik.ui.card.mvi.info.UpdateProfile
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace.ScreenAction
import ru.ralvodex.dallavik.ui.wallet.mvi.useraction.ScreenAction as WalletScreenAction

/** [mode] selects which combination is built from the three values. */
class CardProfileCombiner(private val mode: Int) : Function3<Any, Any, Any, Any> {
    override fun apply(first: Any, second: Any, third: Any): Any {
        return when (mode) {
            0 -> UpdateProfile(first as ProfileInfo, second as ProfileBenefits, third as LceStateGeneric<Advantage, Throwable>)
            1 -> {
                // The Deeplink is only type-checked and plays no part in the result.
                first as Deeplink
                @Suppress("UNCHECKED_CAST")
                val experiments = second as Set<String>
                val isGoOnboardingShown = third as Boolean
                // With the experiment present and the flag true, the result is ServiceSelected
                // with the go service name and true; without the experiment the flag is ignored.
                if (experiments.contains("SPAR_20")) {
                    ScreenAction.ServiceSelected(MarketPlaceService.ServiceId.go.serviceName, isGoOnboardingShown)
                } else {
                    ScreenAction.GOToServiceUnavailable
                }
            }
            else -> {
                first as Unit
                WalletScreenAction.RefillButtonClicked(second as String, third as WalletAccountResult)
            }
        }
    }
}
