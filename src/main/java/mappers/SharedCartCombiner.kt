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
    override fun apply(p1: Profile, p2: UserMajority, p3: Boolean): Any =
        presenter.userProfileAndMajorityToUiTransformer.transform(p1, p2, p3)
}
