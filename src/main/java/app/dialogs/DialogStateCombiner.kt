/*
 * Maps a numbered pair of stream values into one dialog result by unchecked casts, so inputs of
 * the wrong types throw ClassCastException.
 */
package app.dialogs

import go.orderdetail.ScreenAction
import io.reactivex.functions.BiFunction
import ru.ralvodex.dallavik.domain.entities.orders.GoOrder
import ru.ralvodex.dallavik.domain.entities.wallet.VersionInfo

// variant selects which pair of values is combined
class DialogStateCombiner(val variant: Int) : BiFunction<Any, Any, Any> {
   override fun apply(t1: Any, t2: Any): Any {
      return when (variant) {
         0 -> {
            t1 as Unit
            t2 as GoOrder

            ScreenAction.RatingDialogFeedbackClicked(t2.id, t2.orderNumber)
         }
         else -> {
            t1 as VersionInfo
            // Here the cast binds before the infix call, so this yields a pair of the version info
            // and the cast flag.
            t1 to t2 as Boolean
         }
      }
   }
}
