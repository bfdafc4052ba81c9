/*
 * Groups small helpers. Three wrap an Observable in a map step using a mapper built from the given
 * code, and two append a value to text and return the result. One restores a canvas and one fills
 * a map, and the class is a positive-int validator.
 */
package app.binding

import android.graphics.Canvas

import com.yandex.div.json.ValueValidator

import io.reactivex.Observable

import java.util.HashMap

import org.bouncycastle.asn1.ASN1Sequence

import app.ui.actions.ScreenActionMapper
import app.mappers5.ActionMapperFunction
import app.rx.mappers2.StateActionMapper

fun mapByCode(code: Int, observable: Observable<Any>): Observable<*> = observable.map(ScreenActionMapper(code))

fun appendInt(s: String, i: Int): String = StringBuilder(s).append(i).toString()

/**
 * The value is appended to the caller's builder, so the returned string includes whatever the
 * builder already held.
 */
fun appendSequenceSize(sequence: ASN1Sequence, builder: StringBuilder): String = builder.append(sequence.size())
        .toString()

// The marker arguments only keep the call shape; restoring the canvas is the whole work.
fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) = canvas.restoreToCount(saveCount)

/**
 * Entries are written in order, so a repeated key keeps the last value, and null values are stored
 * as entries.
 */
fun putFourEntries(
    key1: Int, map: HashMap<Int, String?>, value1: String?, key2: Int, value2: String?, key3: Int, value3: String?, key4: Int,
    value4: String?
) {
    map[key1] = value1
    map[key2] = value2
    map[key3] = value3
    map[key4] = value4
}

fun mapWithActionFunction(code: Int, observable: Observable<Any>): Observable<*> = observable.map(ActionMapperFunction(code))

fun mapWithStateMapper(code: Int, observable: Observable<Any>): Observable<*> = observable.map(StateActionMapper(code))

class CommonHelpers : ValueValidator<Int> {

    // Zero and negatives are rejected.
    override fun isValid(value: Int): Boolean = value > 0
}
