/*
 * Serves as one listener object for four callback interfaces. Each method casts the single target
 * to the type that its callback needs, so an instance works only for the callbacks whose type
 * matches target, and any other call throws ClassCastException.
 */
package ui.listeners4

import android.content.ClipData
import android.location.Location

import androidx.core.util.Predicate
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.tasks.OnSuccessListener
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.selsalix.ui_price_checker.shop_select.ShopSelectController

import io.reactivex.Observable

import map.delegate.LocationDelegate

import ru.ralvodex.dallavik.domain.entities.location.GeoPoint
import ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput.PasswordInputPresenter

class CallbackAdapter(
    private val target: Any
) : Predicate<ClipData.Item>,
    SwipeRefreshLayout.OnRefreshListener,
    OnSuccessListener<Any?>,
    MviBasePresenter.ViewIntentBinder<MvpView, Any?> {

    override fun bind(view: MvpView): Observable<Any?> {
        // Returns the password-state stream from the presenter's delegate; the view argument is
        // not used.
        return (target as PasswordInputPresenter).delegate.settingPasswordState()
    }

    /**
     * On each swipe refresh, sends the pair (1, Unit) to the controller's event relay.
     */
    override fun onRefresh() {
        (target as ShopSelectController).eventsRelay.accept(
            (1 to Unit)
        )
    }

    // Falls back to a fixed point when no location is known
    override fun onSuccess(location: Any?) {
        (location as Location?)?.let { loc ->
            (target as LocationDelegate).locationRelay.accept(
                GeoPoint(latitude = loc.latitude, longitude = loc.longitude)
            )
        } ?: (target as LocationDelegate).locationRelay.accept(
            GeoPoint(41.3244, 69.32526)
        )
    }

    override fun test(item: ClipData.Item): Boolean {
        return (target as java.util.function.Predicate<ClipData.Item>).test(item)
    }

}
