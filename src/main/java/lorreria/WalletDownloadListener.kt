/*
 * Reacts to a WebView download request by reporting its parameters to the document wallet
 * controller and then settling storage permission. The URL, content disposition and MIME type go
 * onto the controller's events relay tagged 9; userAgent and contentLength are not used. A
 * permission already decided in previousViewState is reused through handlePermission. Otherwise
 * WRITE_EXTERNAL_STORAGE is requested and the outcome goes onto the relay tagged 8.
 */
package lorreria

import android.Manifest
import android.webkit.DownloadListener
import ru.ralvodex.dallavik.ui.core.utils.runWithPermissions
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletController
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletScreen.DownloadParameters
import ru.ralvodex.dallavik.ui.document.mvi.document.DocumentWalletScreen.PermissionState

class WalletDownloadListener(private val controller: DocumentWalletController) : DownloadListener {
    override fun onDownloadStart(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val downloadParameters = DownloadParameters(url, contentDisposition, mimetype)
        controller.eventsRelay.accept(9 to downloadParameters)
        val permissionState = controller.previousViewState?.permissionState
        when (permissionState) {
            // Permission was already decided: reuse the saved state instead of asking again
            PermissionState.GRANTED, PermissionState.DENIED -> {
                // previousViewState is read again here, so the null check keeps a state that has
                // since become null from reaching handlePermission.
                val savedPermissionState = controller.previousViewState?.permissionState
                if (savedPermissionState != null) {
                    // The download parameters passed come from previousViewState, not the local
                    // value built at the start.
                    controller.handlePermission(
                        savedPermissionState,
                        controller.previousViewState?.downloadParameters
                    )
                }
            }
            else -> {
                // Reached when there is no previous view state or its permission is neither
                // GRANTED nor DENIED.
                controller.runWithPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    {
                        controller.eventsRelay.accept(8 to PermissionState.GRANTED)
                    },
                    {
                        controller.eventsRelay.accept(8 to PermissionState.DENIED)
                    }
                )
            }
        }
    }
}
