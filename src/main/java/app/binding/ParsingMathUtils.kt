/*
 * Groups further Observable-mapping and string-appending helpers, a null-checked converter lookup
 * and one integer formula.
 */
package app.binding

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.STRING_TO_COLOR_INT

import io.reactivex.Observable

import kotlin.jvm.internal.Intrinsics

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.json.JSONObject

import ui.settings.SettingsActionMapper

fun mapWithSettingsMapper(code: Int, observable: Observable<Any>): Observable<*> = observable.map(SettingsActionMapper(code))

fun concatWithOid(s: String, identifier: ASN1ObjectIdentifier?, s1: String?): String = StringBuilder(s).append(identifier).append(s1).toString()

fun appendLongAndString(builder: StringBuilder, l: Long, s: String?): String = builder.append(l).append(s).toString()

fun appendStringAndChar(builder: StringBuilder, s: String?, c: Char): String = builder.append(s).append(c).toString()

/**
 * The arguments are only null-checked. The result is always the shared STRING_TO_COLOR_INT
 * converter, whatever the key or json hold.
 */
fun getStringToColorConverter(
    key: String?, keyName: String, json: JSONObject?, jsonName: String, environment: ParsingEnvironment?, environmentName: String
): Function1<*, *> {
    Intrinsics.checkNotNullParameter(key, keyName)
    Intrinsics.checkNotNullParameter(json, jsonName)
    Intrinsics.checkNotNullParameter(environment, environmentName)
    return STRING_TO_COLOR_INT
}

/**
 * Integer division truncates, so (3 * 4 + 2) / 5 = 14 / 5 = 2. An i3 of 0 throws
 * ArithmeticException.
 */
fun scaleAndOffset(i: Int, i1: Int, i2: Int, i3: Int): Int = (i * i1 + i2) / i3
