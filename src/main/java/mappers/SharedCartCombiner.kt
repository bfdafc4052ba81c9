/*
 * RxJava three-argument combiner that hands the profile, the user majority and the
 * age-verification flag to the presenter's transformer. Whatever that transformer builds is
 * returned, typed only as Any.
 */
package mappers

import io.reactivex.functions.Function3

import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.sharedcart.SharedCartPresenter

class SharedCartCombiner(
    private val presenter: SharedCartPresenter
) : Function3<Profile, UserMajority, Boolean, Any> {
    /**
     * Passes profile, majority and flag through in this order.
     */
    override fun apply(profile: Profile, majority: UserMajority, passedAgeVerification: Boolean): Any =
        presenter.userProfileAndMajorityToUiTransformer.transform(profile, majority, passedAgeVerification)
}
