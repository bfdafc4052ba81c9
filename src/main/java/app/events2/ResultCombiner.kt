/*
 * An RxJava BiFunction that merges two upstream values into one result, with the kind of result
 * chosen by operation.
 */
package app.events2

import com.selsalix.ui_scan_and_go.step_one.GetProductBucketWithPackage
import io.reactivex.functions.BiFunction
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.ui.card.mvi.card.QrCodeState
import ru.ralvodex.dallavik.ui.wallet.mvi.main.ScreenAction
import com.selsalix.domain_scan_and_go.price_controller.ProductInfo
import calsalio.ProductBucketItem

class ResultCombiner(val operation: Int) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any {
        // Each branch casts its inputs unchecked, so any wrong input type throws
        // ClassCastException. Operation 4, and any other value, pairs the first input as a List
        // with the second input as a Pair.
        return when (operation) {
            0 -> GetProductBucketWithPackage(first as LceStateGeneric<List<ProductBucketItem>, Throwable>, second as LceStateGeneric<ProductInfo, Throwable>)
            1 -> QrCodeState(first as Boolean, second as Int)
            // Operation 2 ignores the first value and passes the second through as a String.
            2 -> second as String
            3 -> {
                val triple = first as Triple<*, *, *>
                // Only the triple's first element is used, converted with Number.toInt, so 2.9
                // gives index 2.
                val index = (triple.first as Number).toInt()
                ScreenAction.DeleteAccountBankUpdateState(index, second as LceStateGeneric<Int, Throwable>)
            }
            else -> (first as List<Any>) to (second as Pair<Any?, Any?>)
        }
    }
}
