/*
 * Queues file downloads with the Android system DownloadManager, using the application context for
 * the service, strings and destination folder. Each call builds one request and hands it to the
 * system, which runs the transfer and shows the notification, so the method returns without
 * waiting for the file.
 */
package ru.ralvodex.dallavik.lib.downloadmanager

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ApplicationContext

class SparDownloadManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : SparDownloadManager {

    private val downloadManager: DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    override fun downloadFile(url: String, fileNameWithExtension: String) {
        val notificationTitle: String = context.getString(R.string.download_notification_title)
        // Uses the raw manifest label when no string resource is set (labelRes is 0), otherwise
        // the localized one; the result names the subfolder of the app's external files directory.
        val appLabel: String = context.applicationInfo.run {
            if (labelRes == 0) nonLocalizedLabel.toString() else context.getString(labelRes)
        }
        // Allows Wi-Fi or mobile data but not roaming, and keeps the notification visible after
        // completion.
        val request = DownloadManager.Request(Uri.parse(url)).
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE).
            setAllowedOverRoaming(false).
            setTitle(fileNameWithExtension).
            setDescription("$notificationTitle: $fileNameWithExtension").
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).
            setDestinationInExternalFilesDir(context, appLabel, fileNameWithExtension)
        // The download id that enqueue returns is not kept or returned.
        downloadManager.enqueue(request)
    }
}
