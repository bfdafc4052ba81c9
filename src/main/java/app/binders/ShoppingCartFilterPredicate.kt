/*
 * An RxJava Predicate whose condition and element type depend on variant; a wrongly typed element
 * throws ClassCastException instead of being dropped.
 */
package app.binders

import io.reactivex.functions.Predicate
import ru.ralvodex.base.core.util.isNotNull
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.tickets.TicketModel
import ru.ralvodex.dallavik.domain.entities.tickets.TicketType
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BioAuthHelperResult
import ru.ralvodex.dallavik.ui.biometric.mvi.passwordinput.BioAuthSource

// One filter class shared by several streams; variant picks the condition
public class ShoppingCartFilterPredicate(val variant: Int) : Predicate<Any> {

    override fun test(t: Any): Boolean {
        return when (variant) {
            // 0 drops loading states, 1 drops content states, 2 keeps only content states.
            0 -> !(t as LceStateGeneric<*, *>).isLoading
            1 -> !(t as LceStateGeneric<*, *>).isContent
            2 -> (t as LceStateGeneric<*, *>).isContent
            3 -> (t as BioAuthHelperResult).source == BioAuthSource.CLEAR_PIN_SCENARIO
            4 -> {
                val generic = t as LceStateGeneric<*, *>
                // 4 keeps content states whose content passes isNotNull.
                generic.isContent && generic.content.isNotNull()
            }
            // 5 repeats 4 with a plain != null check; every variant outside 0–5 keeps tickets
            // whose type is not Partner.
            5 -> {
                val generic = t as LceStateGeneric<*, *>
                generic.isContent && generic.content != null
            }
            else -> (t as TicketModel).type != TicketType.Partner
        }
    }
}
