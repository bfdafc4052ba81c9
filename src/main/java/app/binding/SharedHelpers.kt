/*
 * SharedHelpers is a stateless object of one-call helpers that hold no state between calls. Two of
 * them attach index-carrying mappers (ActionMapper2 or FunctionActionMapper) to an RxJava stream.
 * Others build strings with a StringBuilder, write an error to the Android log, register a
 * provider algorithm, bind a toothpick type as a singleton, or do small integer arithmetic.
 * Several helpers write into the StringBuilder they are given, so the caller's builder keeps the
 * appended text after the call.
 */
package app.binding

import android.util.Log
import app.mappers.ActionMapper2
import actionmapping.FunctionActionMapper
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import io.reactivex.Observable
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import toothpick.config.Module

object SharedHelpers {
    fun mapWithIndex(index: Int, stream: Observable<out Any?>): Observable<out Any?> {
        // ActionMapper2 takes non-null input, so a null item fails its cast like any other
        // mismatched type.
        @Suppress("UNCHECKED_CAST")
        val result = stream.map(ActionMapper2(index) as io.reactivex.functions.Function<Any?, Any>)
                return result
    }

    /**
     * The zzh.zzh call runs before the read. If it throws, the list is never read. A cacheIndex
     * outside the list throws IndexOutOfBoundsException.
     */
    fun getListItem(idKey: zzbl, idValue: Int, cacheList: List<Any?>, cacheIndex: Int): Any? {
        zzh.zzh(idKey.name, idValue, cacheList)
        return cacheList.get(cacheIndex)
    }

    fun appendChar(base: String, suffix: Char): String {
        return StringBuilder(base).append(suffix).toString()
    }

    /**
     * The caller's prefix builder is changed. With prefix "a", base "b" and sep ',', the call
     * returns "ab," and prefix now holds "ab," too.
     */
    fun appendSeparated(prefix: StringBuilder, base: String, sep: Char): String {
        return prefix.append(base).append(sep).toString()
    }

    /**
     * defaultMessage is used as the log tag, and the tag builder plus the error message form the
     * text. A null message is appended as "null", and the tag builder keeps the appended message.
     */
    fun logError(error: Exception, tag: StringBuilder, defaultMessage: String) {
        Log.e(defaultMessage, tag.append(error.message).toString())
    }

    /**
     * The algorithm key is algo's text followed by the identifier's string form. The algo builder
     * is extended in place, so reusing it for a second call carries the first identifier along.
     */
    fun registerAlgorithm(algo: StringBuilder, oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, hashName: String) {
        provider.addAlgorithm(algo.append(oid).toString(), hashName)
    }

    /**
     * The binding is made on the given module as a singleton, so the scope that installs the
     * module hands out one implClass instance for iface.
     */
    fun <T> bindSingleton(scope: Module, scopeParamName: String, iface: Class<T>, implClass: Class<out T>) {
        scope.bind(iface).to(implClass).singleton()
    }

    fun mapWithPosition(position: Int, stream: Observable<*>): Observable<*> {
        val mapper = FunctionActionMapper(position)
        return stream.map(mapper)
    }

    /**
     * Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f give different results. The
     * addition and multiplication wrap silently on Int overflow.
     */
    fun combineHash(key: Float, offset: Int, mul: Int): Int {
        val hash = key.hashCode()
        return (hash + offset) * mul
    }

    /**
     * Multiplying before dividing keeps precision, and the division truncates toward zero. For
     * example, value 7, multiplier 3, divideBy 2 and offset 1 give 21 / 2 = 10, plus 1 = 11. A
     * divideBy of 0 throws ArithmeticException.
     */
    fun scaleAndOffset(value: Int, multiplier: Int, divideBy: Int, offset: Int): Int {
        return (value * multiplier / divideBy) + offset
    }
}
