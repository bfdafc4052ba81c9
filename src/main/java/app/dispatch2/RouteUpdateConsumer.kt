/*
 * Dispatches on a branch number fixed at construction, casting the untyped target and value per
 * branch. The branches cover two view updates, navigating MainActivity's router to a route,
 * storing a bonus list on the user-state repository, and persisting app-version data. The last
 * branch handles every number above 3.
 */
package app.dispatch2

import android.view.View
import android.widget.TextSwitcher
import io.reactivex.functions.Consumer
import java.util.Calendar
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.data.network.models.update.VersionDataVersionBlock
import ru.ralvodex.dallavik.domain.entities.history.Bonus
import ru.ralvodex.dallavik.repository.userstate.UserStateRepositoryImpl
import ru.ralvodex.dallavik.repository.wallet.WalletSettingsRepositoryImpl
import ru.ralvodex.dallavik.ui.routing.SparRoute

class RouteUpdateConsumer(val target: Any, val branch: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (branch) {
            0 -> (target as View).isEnabled = value as Boolean
            1 -> (target as TextSwitcher).setText(value as CharSequence?)
            2 -> {
                val activity = target as MainActivity
                val route = value as SparRoute
                // With no router, or when the route is already on the stack, nothing changes;
                // otherwise the router replaces its root with the route.
                activity.router?.let { router ->
                    if (router.contains(route)) return
                    // Reached only for a route not yet present; the return above leaves accept
                    // itself, because let is inline.
                    router.replaceRoot(route, RouteContext("FOREGROUND_APP_SCOPE"))
                }
            }
            3 -> {
                val repository = target as UserStateRepositoryImpl
                // Generic types are erased, so this cast checks only that the value is a List, not
                // that its elements are Bonus.
                value as List<Bonus>
                repository.bonusesCache = value
            }
            else -> {
                val repository = target as WalletSettingsRepositoryImpl
                value as VersionDataVersionBlock?
                if (value != null) {
                    repository.versionInfoPersistence.apply {
                        setLastReceivedVersionResult(value.current.status)
                        setLastReceivedVersion(value.actual.value)
                        setLastReceivedVersionActualDescription(value.actual.description)
                        setLastReceivedVersionCurrentDescription(value.current.description)
                        setLastReceivedVersionUrl(value.actual.storeLink)
                        lastReceivedVersionTimestamp = Calendar.getInstance().timeInMillis
                    }
                }
            }
        }
    }
}
