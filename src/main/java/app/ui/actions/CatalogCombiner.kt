/*
 * Hands the latest profile, user majority and age-dialog flag to the presenter's
 * profile-and-majority transformer and emits its result.
 */
package app.ui.actions

import io.reactivex.functions.Function4
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.CatalogPresenter

class CatalogCombiner(presenter: CatalogPresenter) :
        Function4<Profile?, UserMajority, Boolean, Unit, Any> {

    val presenter: CatalogPresenter

    init {
        this.presenter = presenter
    }

    /**
     * The fourth Unit input carries no data and is not used; it only makes the combination fire
     * again.
     */
    override fun apply(profile: Profile, majority: UserMajority, isAgesDialogShown: Boolean, upReadItems: Unit): Any {
        return presenter.userProfileAndMajorityTransformer.transform(profile, majority, isAgesDialogShown)
    }
}
