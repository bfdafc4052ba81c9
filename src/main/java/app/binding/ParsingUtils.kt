/*
 * Provides parsing-environment access, an Observable mapping helper, OID parsing and a
 * code-to-flag lookup.
 */
package app.binding

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger

import io.reactivex.Observable

import kotlin.jvm.internal.Intrinsics

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.json.JSONObject

import app.ui.actions.CodeActionMapper

fun getLoggerChecked(
    environment: ParsingEnvironment?,
    environmentName: String,
    json: JSONObject?,
    jsonName: String
): ParsingErrorLogger {
    Intrinsics.checkNotNullParameter(environment, environmentName)
    Intrinsics.checkNotNullParameter(json, jsonName)
    // The !! cannot fail here, because the check above has already rejected a null environment.
    return environment!!.logger
}

fun mapWithCodeMapper(code: Int, observable: Observable<Any>): Observable<*> =
    observable.map(CodeActionMapper(code))

fun appendIntegerChar(builder: StringBuilder, value: Int?, c: Char): String = builder.append(value).append(c).toString()

/**
 * intern() returns a pooled instance for equal identifiers, so repeated parses of the same OID
 * share one object.
 */
fun parseOid(s: String): ASN1ObjectIdentifier = ASN1ObjectIdentifier(s).intern()

/**
 * Codes 2 and 3 map to true and codes 1 and 4 to false. Any other code throws
 * NullPointerException.
 */
fun resolveFlag(i: Int): Boolean {
    if (i == 1) return false
    if (i == 2) return true
    if (i == 3) return true
    if (i == 4) return false
    throw NullPointerException()
}
