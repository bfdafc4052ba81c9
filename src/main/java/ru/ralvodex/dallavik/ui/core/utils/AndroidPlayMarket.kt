/*
 * Opens this app's page in the store app through a market URI built from the package name. When no
 * installed app can handle that URI, it shows a long toast instead.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.ForegroundActivityContext

class AndroidPlayMarket @Inject constructor(
        @ForegroundActivityContext private val context: Context
) : PlayMarket {
    override fun open() {
        val uri: Uri = Uri.parse("market://details?id=" + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            // The injected context is an activity, so startActivity works without the new-task
            // flag that a non-activity context would need.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show()
        }
    }
}
