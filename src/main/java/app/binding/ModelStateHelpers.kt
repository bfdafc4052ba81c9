/*
 * Groups string-building, null-check, hashing and state-name helpers.
 */
package app.binding

import com.yandex.div.json.ParsingEnvironment

import kotlin.jvm.internal.Intrinsics

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.json.JSONObject

fun concatOid(s: String, identifier: ASN1ObjectIdentifier?): String = StringBuilder(s).append(identifier).toString()

fun appendBooleanAndChar(builder: StringBuilder, b: Boolean?, c: Char): String {
    builder.append(b)
    builder.append(c)
    return builder.toString()
}

/**
 * The checks run in argument order and stop at the first null, which is reported under its paired
 * name string.
 */
fun checkNotNullAll(
    key: String?, keyName: String, json: JSONObject?, jsonName: String,
    environment: ParsingEnvironment?, environmentName: String
) {
    Intrinsics.checkNotNullParameter(key, keyName)
    Intrinsics.checkNotNullParameter(json, jsonName)
    Intrinsics.checkNotNullParameter(environment, environmentName)
}

/**
 * For example, d = 0.0 hashes to 0, so i = 3 and i1 = 31 give (0 + 3) * 31 = 93. Large values wrap
 * on overflow.
 */
fun hashWithDouble(d: Double, i: Int, i1: Int): Int = (java.lang.Double.hashCode(d) + i) * i1

/**
 * Any other code, including 0, returns the four-letter string "null", not a null reference.
 */
fun stateName(i: Int): String {
    if (i == 1) return "NONE"
    if (i == 2) return "ADDING"
    if (i == 3) return "REMOVING"
    return "null"
}
