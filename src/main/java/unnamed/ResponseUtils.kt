/*
 * Static helpers that Java can call: they attach response mappers to Rx observables, read a JSON
 * value after null checks on the arguments, and perform small string-building and error-reporting
 * steps. The four map helpers differ only in which mapper class is built from the message key.
 * Each one returns the mapped observable without subscribing to it.
 */
package unnamed

import app.rx.mappers.ActionMapper

import com.yandex.div.json.JsonParser
import com.yandex.div.json.ParsingEnvironment

import io.reactivex.Observable

import kotlin.jvm.internal.Intrinsics

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.json.JSONObject

object ResponseUtils {
    @JvmStatic
    fun <T> mapWithStatusCode(responseMessageKey: Int, observable: Observable<T>) =
        observable.map(ActionMapper<T>(responseMessageKey))

    // Checks the given values for null, then reads a value from the JSON object
    @JvmStatic
    fun readJsonValue(key: String, keyName: String, json: JSONObject, jsonName: String, env: ParsingEnvironment, envName: String, topJson: JSONObject, topKey: String, topEnv: ParsingEnvironment, valueName: String): Any {
        // Each check reports the paired name if its value is null, which only a Java caller can
        // cause.
        Intrinsics.checkNotNullParameter(key, keyName)
        Intrinsics.checkNotNullParameter(json, jsonName)
        Intrinsics.checkNotNullParameter(env, envName)
        // The read uses topJson, topKey and topEnv; from env only its logger is taken.
        val value: Any = JsonParser.read(topJson, topKey, env.logger, topEnv)
        Intrinsics.checkNotNullExpressionValue(value, valueName)
        return value
    }

    @JvmStatic
    fun StringBuilder.appendCharAndBuild(input: Any?, char: Char): String =
        append(input).append(char).toString()

    @JvmStatic
    fun appendNewStringOfType(first: String, second: String): StringBuilder =
        StringBuilder().append(first).append(second)

    @JvmStatic
    fun StringBuilder.registerAlgorithm(oid: ASN1ObjectIdentifier, provider: ConfigurableProvider, value: String, nextPrefix: String): StringBuilder {
        // The receiver keeps the appended OID, and the algorithm is registered under the
        // receiver's full text. Callers must continue with the returned builder, which is seeded
        // with nextPrefix.
        append(oid)
        provider.addAlgorithm(toString(), value)
        return StringBuilder().append(nextPrefix)
    }

    @JvmStatic
    fun Throwable.reportError(builder: StringBuilder, tag: String, flag: Boolean) {
        // A null message is appended as the text null.
        builder.append(message)
        com.huawei.secure.android.common.activity.a_2.a(tag, builder.toString(), flag)
    }

    @JvmStatic
    fun <T> mapWithRetryCount(responseMessageKey: Int, observable: Observable<T>) = observable.map(
        app.mapping.ActionMapper<T>(responseMessageKey)
    )

    @JvmStatic
    fun <T> mapWithTimeout(responseMessageKey: Int, observable: Observable<T>) = observable.map(
        app.mappers5.ActionMapper<T>(responseMessageKey)
    )

    @JvmStatic
    fun <T> mapWithLimit(responseMessageKey: Int, observable: Observable<T>) = observable.map(
        app.mappers.ResponseMapper<T>(responseMessageKey)
    )

    /**
     * The angle is in radians; e.g. an angle of π/2 with scale 2 and offset 1 gives 3.
     */
    @JvmStatic
    fun scaledSin(angle: Double, scale: Double, offset: Double) = Math.sin(
        angle
    ) * scale + offset
}
