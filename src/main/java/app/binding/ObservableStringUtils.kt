/*
 * Small stateless helpers: two wrap an Observable by mapping each item through a mapper built from
 * an index, several build strings by appending onto a StringBuilder, one registers an algorithm
 * before starting a builder, and one checks reader arguments before returning NUMBER_TO_INT.
 */
package app.binding

import com.yandex.div.json.NUMBER_TO_INT
import com.yandex.div.json.ParsingEnvironment
import app.mappers.ActionMapper
import app.transforms.IndexedMapper
import io.reactivex.Observable
import kotlin.jvm.internal.Intrinsics
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.json.JSONObject

fun <T> mapToIndex(index: Int, observable: Observable<T>): Observable<Any?> {
    return observable.map(ActionMapper(index))
}

fun concatStrings(a: String, b: String): String {
    return StringBuilder(a).append(b).toString()
}

/**
 * Mutates the caller's builder and returns its whole contents; a builder holding "a", index 3 and
 * "b" gives "a3b".
 */
fun appendIntAndString(sb: StringBuilder, index: Int, text: String): String {
    sb.append(index)
    sb.append(text)
    return sb.toString()
}

fun registerAlgorithmAndBuilder(provider: ConfigurableProvider, oid: String, algorithmClassName: String, initialText: String): StringBuilder {
    provider.addAlgorithm(oid, algorithmClassName)
    return StringBuilder(initialText)
}

/**
 * Checks the reader arguments against the given parameter names, then hands out the number-to-int converter.
 */
fun getNumberToIntConverter(key: String?, keyName: String, json: JSONObject?, jsonName: String, env: ParsingEnvironment?, envName: String): Function1<Number, Int> {
    // Throws on the first null argument, reported under its paired name; the converter is returned
    // only after all three pass.
    Intrinsics.checkNotNullParameter(key, keyName)
    Intrinsics.checkNotNullParameter(json, jsonName)
    Intrinsics.checkNotNullParameter(env, envName)
    return NUMBER_TO_INT
}

/**
 * The result stays in sb, appended in parameter order.
 */
fun appendAllParts(sb: StringBuilder, index: Int, status: String, appendTo: String, subject: String) {
    sb.append(index)
    sb.append(status)
    sb.append(appendTo)
    sb.append(subject)
}

fun <T> mapWithIndexedMapper(index: Int, observable: Observable<T>): Observable<Any?> {
    return observable.map(IndexedMapper(index))
}
