/*
 * Merges two untyped RxJava values into one event or pair, and the integer passed at construction
 * picks one of six fixed conversions. Each branch casts both arguments to the types it expects, so
 * a mismatched input throws ClassCastException instead of falling back to a default.
 */
package app.event.mapper

import com.selsalix.ui_price_checker.ListRefreshed
import io.reactivex.functions.BiFunction
import org.threeten.bp.LocalDate
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.bonuses.BonusesTransferResult
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.ui.card.mvi.bonuses.ScreenAction
import ru.ralvodex.dallavik.ui.card.mvi.tickets.pages.PurchaseCouponResultDialogButton
import ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.UserAgeDialogConfirmed
import ru.ralvodex.dallavik.ui.wallet.mvi.kd.confirm.ConfirmAuthAction
import tickets.entities.ShowcaseUi

/** Combines two stream values into one; [type] selects which combination is applied. */
class CombineMapper(val type: Int) : BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        // Only 0 to 4 have their own branch; any other value, negatives included, takes the else
        // branch.
        when (type) {
            0 -> {
                // The cast only checks that the first value is Unit; its result is discarded.
                t1 as Unit
                return ListRefreshed(t2 as Boolean)
            }
            1 -> {
                // The transfer id is null whenever the state's content is null.
                return ScreenAction.DialogCodeInput(t1 as String, (t2 as LceStateGeneric<BonusesTransferResult, Throwable>).content?.transferId)
            }
            2 -> {
                t1 as Unit
                val showcaseItem = t2 as ShowcaseUi
                return PurchaseCouponResultDialogButton(showcaseItem.id, showcaseItem.notifyAction)
            }
            3 -> {
                // The argument order is swapped here: the profile comes from the second value and
                // the date from the first.
                return UserAgeDialogConfirmed(t2 as Profile, t1 as LocalDate)
            }
            4 -> {
                return Pair(t1 as Int, t2 as String)
            }
            else -> {
                return ConfirmAuthAction.UpdateProfile((t1 as Profile).phone, (t2 as Card).fullNumber)
            }
        }
    }
}
