/*
 * Each accept call casts the target and value as the constructor's branch number requires, then
 * performs one action. The actions are setting view flags, bumping a shared counter, hiding the
 * keyboard, or emitting -1 to a presenter's returnStoryId when an error arrives.
 */
package app.dispatch2

import android.view.View
import android.widget.RatingBar
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthState
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.shared.accounts.invitation.InvitationController
import story.pager.SlidePagerPresenter

class ReactionConsumer(val target: Any, val branch: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (branch) {
            0 -> (target as View).isSelected = value as Boolean
            1 -> (target as RatingBar).setIsIndicator(value as Boolean)
            2 -> {
                // Counts the auth states received so far
                val count = target as Ref.IntRef
                // The cast makes any value other than a SmartKitAuthState throw before the counter
                // moves.
                value as SmartKitAuthState
                val i = MainActivity.defaultCode
                count.element++
            }
            3 -> {
                val controller = target as InvitationController
                val it = value as Unit
                controller.activity!!.hideKeyboard()
            }
            else -> {
                val presenter = target as SlidePagerPresenter
                val it = value as Throwable
                // The error is only type-checked, and -1 is sent whatever it is.
                presenter.returnStoryId.accept(-1)
            }
        }
    }
}
