/*
 * Combines three stream values into a ProfileFetched action, which needs the Profile first, a Card
 * second and a String third.
 */
package ui.mvi.wallet

import io.reactivex.functions.Function3
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth_new_flow.ScreenActions

class ProfileFetchedCombiner : Function3<Any, Any, Any, Any> {

    override fun apply(first: Any, second: Any, third: Any): Any {
        val profile = first as Profile
        // The constructor takes the third argument before the card number from the second, so the
        // order here differs from the argument order.
        return ScreenActions.ProfileFetched(
            profile,
            third as String,
            (second as Card).fullNumber
        )
    }
}
