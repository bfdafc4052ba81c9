/*
 * Marks the camera permission as asked in permission persistence, then returns the stored result
 * unchanged.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home

class ProcessCameraPermissionDeniedCommand(private val result: Any?, private val presenter: CatalogPresenter) : () -> Any? {
    override fun invoke(): Any? = result.also {
        presenter.permissionsPersistence.setCameraPermissionAsked(true)
    }
}
