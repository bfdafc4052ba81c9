/*
 * Joins a profile, a UserMajority and an error flag into one value by delegating to the
 * presenter's transformer, in the three-argument form RxJava combining operators accept.
 */
package app.mvi.combiners

import io.reactivex.functions.Function3
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.favorite.FavoritesPresenter

class ProfileStateCombiner(private val presenter: FavoritesPresenter) : Function3<Profile, UserMajority, Boolean, Any> {
    override fun apply(profile: Profile, majority: UserMajority, haveErrors: Boolean): Any =
            presenter.userProfileAndMajorityToUiTransformer.transform(profile, majority, haveErrors)
}
