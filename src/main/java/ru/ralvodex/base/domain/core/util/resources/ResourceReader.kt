package ru.ralvodex.base.domain.core.util.resources

import android.content.res.Resources
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import java.io.InputStream

/**
 * Gives presenters and models the app's strings and assets without handing them a Context.
 */
interface ResourceReader {

    val resources: Resources

    /**
     * The caller must close the returned stream.
     */
    fun getAsset(path: String): InputStream

    fun getString(@StringRes resId: Int): String

    fun getString(@StringRes resId: Int, vararg args: Any): String

    /**
     * quantity both picks the plural form and fills the format argument.
     */
    fun getQuantityString(@PluralsRes pluralResId: Int, quantity: Int): String

    fun getStringList(@ArrayRes resId: Int): List<String>

    /**
     * A text for the user that describes [error].
     */
    fun getErrorMessage(error: Throwable): String
}
