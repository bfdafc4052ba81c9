/*
 * Combines the latest profile, user majority flag and a boolean into one UI model by passing all
 * three, unchanged, to the presenter's transformer.
 */
package app.productcard.mappers

import io.reactivex.functions.Function3
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.productcard.ProductCardPresenter

class ProfileMajorityCombiner(private val presenter: ProductCardPresenter): Function3<Profile?, UserMajority, Boolean, Any> {
    override fun apply(profile: Profile, isUserAdult: UserMajority, t3: Boolean): Any
            = presenter.userProfileAndMajorityToUiTransformer.transform(profile, isUserAdult, t3)
}
