/*
 * Dispatches each accepted value to one of five actions on a single target, picked by kind once at
 * construction. Every kind other than 0 to 3 reaches the settings presenter branch. Casts on
 * target and value throw when they do not match the branch.
 */
package app.rx.consumers

import android.widget.AutoCompleteTextView
import android.widget.TextView
import io.reactivex.functions.Consumer
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModelImpl
import ru.ralvodex.dallavik.domain.entities.history.PurchaseHistory
import ru.ralvodex.dallavik.domain.entities.pagination.PageableCursor
import ru.ralvodex.dallavik.repository.history.PurchasesHistoryDataSource
import ru.ralvodex.dallavik.ui.profile.mvi.settings.ProfileSettingsPresenter

/** Consumer whose action on [target] is selected by [kind]. */
class HintsAndActionsConsumer(val target: Any, val kind: Int) : Consumer<Any>{
    override fun accept(t: Any?) {
        when(kind) {
            // A null value clears the completion hint, since the cast allows null.
            0 -> (target as AutoCompleteTextView).completionHint = t as CharSequence?
            1 -> (target as TextView).hint = t as CharSequence?
            2 -> (target as DeeplinksModelImpl).startPending(t as String)
            // Builds a cursor from the history page: its previous and next cursors, plus a third
            // argument that is true when items is null or empty, so an empty page passes true.
            3 ->  (target as PurchasesHistoryDataSource).shouldLoadNextPageRelay.accept(
                        LceStateGeneric.Content(
                            PageableCursor(
                                (t as PurchaseHistory).prevCursor,
                                t.nextCursor,
                                t.items.isNullOrEmpty()
                            )
                        )
                    )
            else -> (target as ProfileSettingsPresenter).amplitude.sendIfData()
        }
    }
}
