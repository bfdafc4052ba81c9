/*
 * Runs one of three jobs as a Callable, chosen by callType, with toRun cast to that job's input
 * type. Type 0 writes key/value metadata to a session file, but only when it is marked as changed.
 * Type 1 calls a supplied function with a Content state holding Unit. Any other type converts a
 * shopping-cart list to its network model.
 */
package app.tasks

import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Collections
import java.util.concurrent.Callable
import org.json.JSONObject
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.shoppingcart.ShoppingCartItemStateList
import ru.ralvodex.dallavik.repository.datamappers.shoppingcart.toNetworkModel

class KeyValueTask(@JvmField val toRun: Any?, @JvmField val callType: Int) : Callable<Any?> {

    // Writes the key/value map to the session's keys file when it has changed.
    private fun call3(): Any? {
        val holder = toRun as UserMetadata.a_2
        holder.b.set(null)

        var writer: BufferedWriter? = null
        var needsWrite: Boolean = false
        var data: Map<String, String>? = null
        // The map is copied while both locks are held, first the holder's and then the map's. The
        // JSON is then built from that snapshot after the locks are released, so later edits do
        // not reach this write.
        synchronized(holder) {
            needsWrite = holder.a.isMarked
            if (needsWrite) {
                val keys = holder.a.reference
                synchronized(keys) {
                    data = Collections.unmodifiableMap(HashMap(keys.map))
                }
                // The mark is cleared while the same reference is kept, so a later change marks it
                // again and causes another write. The mark stays cleared even if the write below
                // fails.
                holder.a.set(holder.a.reference, false)
            }
        }
        if (!needsWrite) {
            return null
        }


        val meta = holder.`this$0`
        // The holder's flag chooses the file name, "internal-keys" or "keys"; both are looked up
        // through getSessionFile with the same meta.c.
        val file = if (holder.c) {
            meta.a.fileStore.getSessionFile(
                meta.c,
                "internal-keys"
            )
        } else {
            meta.a.fileStore.getSessionFile(
                meta.c,
                "keys"
            )
        }

        try {
            // Builds one flat JSON object from the string map, such as {"k":"v"}. FileOutputStream
            // replaces the file's earlier contents.
            val json = JSONObject(data!!).toString()
            writer = BufferedWriter(
                OutputStreamWriter(FileOutputStream(file), SessionFileStore.UTF_8)
            )
            writer.write(json)
            writer.flush()
        } catch (ex: Exception) {
            Logger.getLogger().e("Error serializing key/value metadata.", ex)
        } finally {
            // writer is still null here when opening the stream failed.
            CommonUtils.closeOrLog(writer, "Failed to close key/value metadata file.")
        }
        return null
    }

    private fun call4(): Any? {
        // The cast is unchecked, and whatever the function returns becomes the task result.
        val stateCreator = toRun as (LceStateGeneric<Unit, Throwable>) -> Any?
        val state = stateCreator(LceStateGeneric.Content(Unit))

        return state
    }

    private fun call6(): Any? {
        return (toRun as ShoppingCartItemStateList).toNetworkModel()
    }

    override fun call(): Any? {
        when(callType) {
            0 -> return call3()
            1 -> return call4()
            else -> return call6()
        }
    }
}
