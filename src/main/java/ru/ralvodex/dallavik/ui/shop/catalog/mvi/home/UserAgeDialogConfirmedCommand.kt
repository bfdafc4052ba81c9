/*
 * Callable that saves the given profile through the profile model, then returns the result it was
 * built with.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.domain.entities.profile.Profile

class UserAgeDialogConfirmedCommand<T>(
    private val result: T,
    private val presenter: CatalogPresenter,
    private val profile: Profile
) : () -> T {

    override fun invoke(): T {
        presenter.profileModel.updateProfile(profile)
        return result
    }
}
