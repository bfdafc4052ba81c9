/*
 * Callable that asks the profile model to refetch the profile, then returns result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class UpdateProfileStateCommand<T>(
    private val result: T,
    private val presenter: CatalogPresenter
) : () -> T {

    override fun invoke(): T {
        presenter.profileModel.refreshProfile()
        return result
    }
}
