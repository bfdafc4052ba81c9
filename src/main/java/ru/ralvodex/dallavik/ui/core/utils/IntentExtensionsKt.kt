/*
 * Reads the phone number of a contact chosen through a picker result Intent, by querying the
 * Intent's data Uri.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.content.ContentResolver
import android.content.Intent
import android.provider.ContactsContract
import timber.log.Timber

/** Get phone number selected by user in contacts */
fun Intent.getPhoneNumber(contentResolver: ContentResolver): String? {
    val uri = data ?: return null
    try {
        val cursor = contentResolver.query(uri, null, null, null, null) ?: return null
        cursor.use {
            if (!it.moveToFirst()) {
                return null
            }
            val phone = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            // Strips every non-digit character: "+7 (912) 345-67-89" becomes "79123456789".
            return phone.replace(Regex("[^0-9]"), "")
        }
    } catch (e: Exception) {
        Timber.e(e)
    }
    return null
}
