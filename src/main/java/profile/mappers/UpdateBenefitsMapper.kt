package profile.mappers

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.profile.ProfileUpdateModelImpl

/**
 * Forwards the benefit list state unchanged; an empty list still arrives as content.
 */
object UpdateBenefitsMapper : (LceStateGeneric<List<BenefitForm>>) -> ProfileUpdateModelImpl.Action {
    override fun invoke(state: LceStateGeneric<List<BenefitForm>>): ProfileUpdateModelImpl.Action {
        return ProfileUpdateModelImpl.Action.UpdateBenefits(state)
    }
}
