/*
 * Records in permissions persistence that the camera permission has been asked, then returns the
 * stored result unchanged.
 */
package go.productlist

import kotlin.jvm.functions.Function0

class CameraPermissionDeniedCommand(
    private val result: Any?,
    private val presenter: GoProductListPresenter
) : Function0<Any?> {
    override fun invoke(): Any? {
        presenter.permissionsPersistence.setCameraPermissionAsked(true)
        return result
    }
}
