/*
 * Records in permission persistence that the camera permission was asked, then returns the stored
 * result.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.catalog

class CameraPermissionDeniedCommand(
    private val result: Any?,
    private val presenter: GoCatalogPresenter
) : () -> Any? {
    override fun invoke(): Any? {
        presenter.permissionsPersistence.setCameraPermissionAsked(true)
        return result
    }
}
