/*
 * Adapts the presenter's userAgeTransformer to an RxJava Function3, so that a profile, the user
 * majority and the currency-reconfiguration flag combine into one value, with each call delegated
 * unchanged.
 */
package app.ui.profile

import io.reactivex.functions.Function3
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.subcategory.SubCategoryPresenter

class ProfileTransformer(val presenter: SubCategoryPresenter) :
    Function3<Profile?, UserMajority, Boolean, Any> {

    override fun apply(
        profile: Profile,
        isUserAdult: UserMajority,
        isReconfiguringCurrencyNeeded: Boolean
    ): Any = presenter.userAgeTransformer.transform(
        profile,
        isUserAdult,
        isReconfiguringCurrencyNeeded
    )
}
