/*
 * Passes the profile, majority state and free-shipping flag straight to the presenter's
 * userMajorityUiTransformer and returns its result untyped, for use as an RxJava three-way
 * combiner.
 */
package app.functions.category

import io.reactivex.functions.Function3
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.category.CategoryPresenter

class CategoryProfileCombiner(private val presenter: CategoryPresenter) : Function3<Profile?, UserMajority, Boolean, Any> {

    override fun apply(profile: Profile, isUserAdult: UserMajority, hasFreeShipping: Boolean): Any =
            presenter.userMajorityUiTransformer.transform(profile, isUserAdult, hasFreeShipping)

}
