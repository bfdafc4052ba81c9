/*
 * Small helpers shared by the mapper classes: they wrap a stream in an IntentMapper, format an
 * exception message, check nulls and name numeric parser states.
 */
package app.mappers2

import io.reactivex.Observable
import kotlin.jvm.internal.Intrinsics

object MapperUtils {
    fun mapIntents(index: Int, v: Observable<Any>): Observable<Any> = v.map(IntentMapper(index))

    /**
     * Produces the prefix followed by the exception's toString() form.
     */
    fun append(s: String, e: Exception) = StringBuilder(s).append(e).toString()

    /**
     * Checks the arguments in order and throws on the first null, so later arguments go unchecked.
     */
    fun checkAllNotNull(arg1: String?, arg1name: String, arg2: String?, arg2name: String, arg3: String?, arg3name: String) {
        Intrinsics.checkNotNullParameter(arg1, arg1name)
        Intrinsics.checkNotNullParameter(arg2, arg2name)
        Intrinsics.checkNotNullParameter(arg3, arg3name)
    }

   fun stateName(state: Int):String{
       return when (state){
           1 -> "NO_BLOCK"
           2 -> "IN_LITERAL"
           3 -> "LOOKING_FOR_BACK_REFERENCE"
           4 -> "IN_BACK_REFERENCE"
           5 -> "EOF"
           else -> "null"
       }
   }
}
