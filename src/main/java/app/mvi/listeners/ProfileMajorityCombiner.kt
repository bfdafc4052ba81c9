package app.mvi.listeners

import io.reactivex.functions.Function3
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.search.SearchPresenter

/**
 * Adapts the search presenter's profile-and-majority transformer to an RxJava Function3. Each set
 * of values, a profile, a user majority and a cart-empty flag, is passed to the transformer
 * unchanged, and its result is returned as is.
 */
class ProfileMajorityCombiner(
    val presenter: SearchPresenter
) : Function3<Profile?, UserMajority, Boolean, Any?> {

    override fun apply(
        profile: Profile,
        isUserAdult: UserMajority,
        isShoppingCartEmpty: Boolean
    ): Any? {
        return presenter.userProfileAndMajorityTransformer.transform(
            profile,
            isUserAdult,
            isShoppingCartEmpty
        )
    }
}
