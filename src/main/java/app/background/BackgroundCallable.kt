/*
 * Runs one of four unrelated tasks chosen by id, casting arg to the type that task expects, so a
 * mismatched pair of id and arg throws ClassCastException. Id 1 waits for a wallet authorization
 * check. Id 0 drains stored heartbeats into a gzip-compressed, Base64-encoded JSON string. Id 2
 * clears the loading flag of a shared Lce holder. Any other id classifies a picture file by its
 * size.
 */
package app.background

import android.util.Base64
import android.util.Base64OutputStream
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController
import com.google.firebase.heartbeatinfo.HeartBeatResult
import com.galnedex.wallet.rx.WalletRx
import com.galnedex.wallet.rx.utils.Lce
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import ru.ralvodex.dallavik.domain.profile.PictureState
import ru.ralvodex.dallavik.domain.profile.SendMessageModelImpl
import kotlin.jvm.internal.Ref

public class BackgroundCallable(private val arg: Any, private val id: Int): Callable<Any> {

    override fun call(): Any {
        when (id) {
            1 -> {
                arg as WalletRx
                // runBlocking holds the calling thread until the suspending check finishes, then
                // returns its result as the call's value.
                return runBlocking { arg.isAuthorizedAsync() }
            }
            0 -> {
                arg as DefaultHeartBeatController
                // SyncCallable's heartbeat writer takes the same lock, so no entry can be added
                // between reading the list and clearing it.
                synchronized(arg) {
                    val storage = arg.a.get()
                    val heartBeatResults: List<HeartBeatResult> = storage.getHeartBeats()
                    storage.clear()
                    val array = JSONArray()
                    for (i in heartBeatResults.indices) {
                        val heartBeatResult = heartBeatResults[i]
                        val jsonObject = JSONObject()
                        jsonObject.put("agent", heartBeatResult.getUserAgent())
                        jsonObject.put("dates", JSONArray(heartBeatResult.getUsedDates()))
                        array.put(jsonObject)
                    }
                    val output = JSONObject()
                    output.put("heartbeats", array)
                    output.put("version", "2")
                    val bytes =  ByteArrayOutputStream()
                    val gzipOutputStream =
                        Base64OutputStream(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                    // The nesting matters: closing the gzip stream writes its trailer into the
                    // Base64 stream, and that stream's own close then flushes the final partial
                    // group. Reading bytes before both streams close gives truncated text.
                    gzipOutputStream.use { base64 ->
                        val gzipOut = GZIPOutputStream(base64)
                        gzipOut.use { str ->
                            str.write(
                                output.toString().toByteArray(
                                    Charsets.UTF_8
                                )
                            )
                        }
                    }
                    // Base64 output is plain ASCII, so decoding it as UTF-8 returns it unchanged.
                    return bytes.toString("UTF-8")
                }
            }
            2 -> {
                arg as Ref.ObjectRef<Lce<*>>
                // The copy replaces the held element, so every holder of this same ObjectRef sees
                // loading cleared.
                arg.element = arg.element.copy(loading = false)
                return arg.element
            }
            else -> {
                arg as SendMessageModelImpl.Request.CheckPicture
                // Pictures over 10 MiB are rejected
                return if (arg.file.length() > 10485760L) {
                    PictureState.LargePicture
                } else {
                    PictureState.Success(arg.file)
                }
            }
        }
    }
}
