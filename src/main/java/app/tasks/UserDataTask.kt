/*
 * Runs one of two jobs as a Callable, chosen by callType. Type 0 writes the current user id to the
 * session's "user-data" file, but only when it is marked as changed. Any other type converts
 * toRun, as an Address, to its network model. A toRun of the wrong type throws ClassCastException.
 */
package app.tasks

import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.concurrent.Callable
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Address
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel

class UserDataTask(@JvmField val toRun: Any?, @JvmField val callType: Int) : Callable<Any?> {

    private fun call1(): Any? {
        val address = toRun as Address

        return address.toNetworkModel()
    }

    // Writes the user id to the session's user-data file when it has changed.
    private fun call2(): Any? {
        val metadata = toRun as UserMetadata

        var writer: BufferedWriter? = null
        var needsWrite: Boolean
        var userId: String? = null
        // The mark is checked and cleared under one lock, and the id is read there too. This way
        // the value written matches the change that was consumed, and a later change marks it
        // again.
        synchronized(metadata.f) {
            needsWrite = metadata.f.isMarked
            if (needsWrite) {
                userId = metadata.userId
                metadata.f.set(userId, false)
            }
        }
        if (!needsWrite) {
            return null
        }

        val userDataFile = metadata.a
            .fileStore
            .getSessionFile(metadata.c, "user-data")

        try {
            // The JSON text comes from UserIdJson's toString and is written in UTF-8, replacing
            // the file's earlier contents.
            val json = UserIdJson(userId).toString()
            writer = BufferedWriter(
                OutputStreamWriter(
                    FileOutputStream(userDataFile),
                    SessionFileStore.UTF_8
                )
            )
            writer.write(json)
            writer.flush()
        } catch (ex: Exception) {
            // Failures are only logged. The mark is already cleared, so the same id is not written
            // again until it changes.
            Logger.getLogger().e("Error serializing user metadata.", ex)
        } finally {
            CommonUtils.closeOrLog(writer, "Failed to close user metadata file.")
        }
        return null
    }

    override fun call(): Any? {
        when(callType) {
            // Any callType other than 0 runs the Address conversion.
            0 -> return call2()
            else -> return call1()
        }
    }
}
