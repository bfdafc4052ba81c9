/*
 * Static helpers, each exposed with @JvmStatic, that share no state and wrap small steps: Rx
 * mapping through ActionMapper, map setup, string joining, size logging and argument null checks.
 */
package app.ui.click2

import io.reactivex.Observable
import mapping2.ActionMapper
import org.apache.commons.compress.harmony.pack200.PackingUtils

object CommonUtils2 {

    @JvmStatic
    fun mapWithCode(code: Int, rx: Observable<Any>): Observable<Any> = rx.map(ActionMapper(code))

    @JvmStatic
    fun putNewList(map: LinkedHashMap<Any, ArrayList<Any>>, key: Any): ArrayList<Any> {
        val list = arrayListOf<Any>()
        // Any list already stored under key is replaced, not merged. The caller gets the new empty
        // list to fill, and it is the same object the map holds.
        map.put(key, list)
        return list
    }

    @JvmStatic
    fun concatWithChar(string: String, charAdd: String, endChar: Char): String =
        StringBuilder(string).append(charAdd).append(endChar).toString()

    @JvmStatic
    fun logListSize(builder: StringBuilder, number: Int, middle: String, list: ArrayList<*>, endCode: String) {
        // Appends to the caller's builder, so its earlier content is logged too and stays there
        // afterwards. For example, an empty builder, 5, "x", a two-element list and "y" log
        // "5x2y".
        builder.append(number)
        builder.append(middle)
        builder.append(list.size)
        builder.append(endCode)
        PackingUtils.log(builder.toString())
    }

    @JvmStatic
    fun checkNotNullArguments(param1: CharSequence?, param1Name: String, param2: CharSequence?, param2Name: String, param3: CharSequence?, param3Name: String) {
        // Each call throws if its value is null and names that parameter. The checks run in order,
        // so the first null argument is the one reported.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(param1, param1Name)
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(param2, param2Name)
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(param3, param3Name)
    }
}
