/*
 * Thin ResourceReader over Android resources and assets, plus mapping a Throwable to a display
 * message.
 */
package ru.ralvodex.dallavik.util

import android.content.Context
import android.content.res.Resources
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.ui.core.mappers.error.toUiErrorModel
import java.io.InputStream

class AndroidResourceReader(
    private val context: Context
) : ResourceReader {
    override val resources: Resources = context.resources

    override fun getAsset(path: String): InputStream {
        // The stream is opened on each call, and closing it is up to the caller.
        return context.assets.open(path)
    }

    override fun getString(resId: Int): String {
        return resources.getString(resId)
    }

    override fun getString(resId: Int, vararg args: Any): String {
        return resources.getString(resId, *args)
    }

    override fun getQuantityString(pluralResId: Int, quantity: Int): String {
        // The quantity serves both to pick the plural form and as the format argument, so "%d
        // items" with 3 gives "3 items".
        return resources.getQuantityString(pluralResId, quantity, quantity)
    }

    override fun getStringList(resId: Int): List<String> {
        return resources.getStringArray(resId).toList()
    }

    override fun getErrorMessage(error: Throwable): String {
        // This reader is passed on so the mapper can look up its own message strings.
        return error.toUiErrorModel(this)
    }
}
