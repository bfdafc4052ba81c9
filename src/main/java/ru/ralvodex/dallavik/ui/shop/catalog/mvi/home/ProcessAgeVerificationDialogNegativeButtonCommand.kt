/*
 * Records the user as a minor who has passed age verification, then returns the stored result
 * unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

import ru.ralvodex.dallavik.data.storage.persistence.UserMajority

class ProcessAgeVerificationDialogNegativeButtonCommand(private val result: Any?, private val presenter: CatalogPresenter) : () -> Any? {
    override fun invoke(): Any? = result.also {
        presenter.profileModel.updateMajority(UserMajority.MINOR)
        presenter.profileModel.updateUserPassAgeVerification(true)
    }
}
