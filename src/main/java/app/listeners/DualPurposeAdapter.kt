/*
 * Routes a swipe-to-refresh gesture to one of two controllers chosen by kind, casting holder to
 * that controller and pushing a refresh pair onto its events relay; a holder of the wrong type
 * throws ClassCastException.
 */
package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import go.orderdetail.GoOrderDetailController

import ru.ralvodex.dallavik.ui.profile.mvi.account.settings.AccountSettingsController

class DualPurposeAdapter(
    val holder: Any,
    val kind: Int,
) : SwipeRefreshLayout.OnRefreshListener {

    // kind 2 refreshes the order details, any other value the account settings.
    override fun onRefresh() = when (kind) {
        2 -> (holder as GoOrderDetailController)
            .eventsRelay.accept(2 to Unit)
        else -> (holder as AccountSettingsController).run {
            eventsRelay.accept(2107 to true)
            // Only this branch stops the spinner itself; the kind 2 branch leaves isRefreshing
            // unchanged.
            binding.accountSettingsControllerSwipe.isRefreshing = false
        }
    }


}
