/*
 * Stand-in for the app's servers (see StandInServer): what the servers hold for one run. It starts
 * from a data folder (each `name.json` file under the key `name`) and changes with what the app sends.
 */
package stubs.server

import com.squareup.moshi.Moshi
import java.io.File
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicLong

typealias Obj = MutableMap<String, Any?>

class State private constructor(val data: Obj) {

    /** The last SMS code sent to each phone, as the phone would show it. */
    val sms = LinkedHashMap<String, String>()

    /** Open sessions of the loyalty servers: session id to member. */
    val sessions = LinkedHashMap<String, Obj>()

    private val ids = AtomicLong(1000)
    private val random = SecureRandom()

    /** The objects under [key] of the data file [file], kept for the run. */
    @Suppress("UNCHECKED_CAST")
    fun objs(file: String, key: String): MutableList<Obj> =
        ((data.getOrPut(file) { LinkedHashMap<String, Any?>() } as Obj).getOrPut(key) { ArrayList<Obj>() }) as MutableList<Obj>

    val members: MutableList<Obj> get() = objs("members", "members")

    fun member(phone: String?): Obj? = members.firstOrNull { it["phone"] == phone }

    fun memberById(id: Any?): Obj? = members.firstOrNull { it["id"].toString() == id?.toString() }

    /** A new id, unique for the run. */
    fun nextId(): Long = ids.incrementAndGet()

    /** Sends a new code of [digits] digits to [phone]: printed, as the phone would show it, and kept in [sms]. */
    fun sendSms(phone: String, digits: Int = 4): String {
        val code = (1..digits).map { random.nextInt(10) }.joinToString("")
        sms[phone] = code
        println("stand-in server: SMS to $phone: $code")
        return code
    }

    /** Opens a session for [member] and returns its id. */
    fun openSession(member: Obj): String = "session-${nextId()}".also { sessions[it] = member }

    companion object {
        fun load(folder: File): State {
            val files = folder.listFiles { file -> file.name.endsWith(".json") }
                ?: error("stand-in server: no data folder at ${folder.absolutePath}")
            val data = LinkedHashMap<String, Any?>()
            files.sortedBy { it.name }.forEach { data[it.name.removeSuffix(".json")] = Json.parse(it.readText()) }
            return State(data)
        }
    }
}

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    /** Parses [text]; objects and arrays come back mutable, whole numbers as Long. */
    fun parse(text: String): Any? = normalize(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.toJson(value)

    private fun normalize(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key.toString() to normalize(it.value) }
        is List<*> -> value.mapTo(ArrayList()) { normalize(it) }
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        else -> value
    }
}

fun Obj.str(key: String): String? = this[key]?.toString()
fun Obj.long(key: String): Long? = (this[key] as? Number)?.toLong() ?: str(key)?.toLongOrNull()
fun Obj.int(key: String): Int? = long(key)?.toInt()
fun Obj.double(key: String): Double? = (this[key] as? Number)?.toDouble() ?: str(key)?.toDoubleOrNull()

@Suppress("UNCHECKED_CAST")
fun Obj.obj(key: String): Obj = getOrPut(key) { LinkedHashMap<String, Any?>() } as Obj

@Suppress("UNCHECKED_CAST")
fun Obj.objs(key: String): MutableList<Obj> = getOrPut(key) { ArrayList<Obj>() } as MutableList<Obj>
