package ru.ralvodex.base.ui.mvi.core.routing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import javax.inject.Inject
import ru.ralvodex.base.core.annotations.RouterScreenFactory
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

import ru.ralvodex.base.ui.mvi.core.util.obtainCustomTransaction
import ru.ralvodex.base.ui.mvi.core.util.obtainFadeTransaction
import ru.ralvodex.base.ui.mvi.core.util.obtainHorizontalTransaction
import ru.ralvodex.base.ui.mvi.core.util.obtainSharedTransaction
import ru.ralvodex.base.ui.mvi.core.util.obtainVerticalTransaction

import timber.log.Timber

// Only logs a duplicate path, the backstack is left unchanged
private fun checkRoutePathUniqueness(route: Route, backstack: List<RouterTransaction>) {
    // A transaction's tag is compared with route.path. Only the first matching position is logged.
    if (backstack.any { it.tag() == route.path }) {
        val position = backstack.indexOfFirst { it.tag() == route.path }
        Timber.tag("backstack_duplicates")
            .i("Route path must be unique, backstack contains duplicate path at position $position: ${route.path}")
    }
}

/**
 * A null transitionType falls back to Horizontal, the same default RouteContext uses. Only the
 * Horizontal branch passes removesFromViewOnPush on; every other type ignores it.
 */
private fun toControllerTransaction(
    transitionType: RouterTransitionType?,
    controller: Controller,
    removesFromViewOnPush: Boolean
): RouterTransaction {
    // None gives a plain RouterTransaction with no transition helper applied. Custom and Shared
    // take their transition from the type itself.
    return when (val type = transitionType ?: RouterTransitionType.Horizontal) {
        is RouterTransitionType.Horizontal -> controller.obtainHorizontalTransaction(removesFromViewOnPush)
        is RouterTransitionType.Vertical -> controller.obtainVerticalTransaction()
        is RouterTransitionType.Fade -> controller.obtainFadeTransaction()
        is RouterTransitionType.None -> RouterTransaction.with(controller)
        is RouterTransitionType.Custom -> controller.obtainCustomTransaction(type.transition)
        is RouterTransitionType.Shared -> controller.obtainSharedTransaction(type.transition)
    }
}

/**
 * The app's [Router] on top of a Conductor router attached to the activity. Routes become screens
 * through the screen factory, and each transaction is tagged with its route's path, which is what
 * the back stack queries compare. Navigation methods return the change as a function, to be run
 * when the caller decides; [attachTo], [replaceRoot], [handleBack] and [onActivityResult] act at
 * once.
 */
class ConductorAppRouter<RouteType : Route> @Inject constructor(
    @RouterScreenFactory private val screenFactory: Function1<RouteType, ScreenKey>
) : Router<RouteType, RouteContext> {

    private var conductorRouter: com.bluelinelabs.conductor.Router? = null
    private val observers = mutableListOf<RouteObserver>()

    /**
     * Route paths of the controllers this router created, by instance id, so that change events
     * can be reported by path.
     */
    private val controllerPaths = mutableMapOf<String, String>()

    private val changeListener = object : ControllerChangeHandler.ControllerChangeListener {
        override fun onChangeStarted(
            to: Controller?,
            from: Controller?,
            isPush: Boolean,
            container: ViewGroup,
            handler: ControllerChangeHandler
        ) {
            notifyObservers(to, from, isPush, completed = false)
        }

        override fun onChangeCompleted(
            to: Controller?,
            from: Controller?,
            isPush: Boolean,
            container: ViewGroup,
            handler: ControllerChangeHandler
        ) {
            notifyObservers(to, from, isPush, completed = true)
            if (!isPush && from != null && from.isBeingDestroyed) {
                controllerPaths.remove(from.instanceId)
            }
        }
    }

    private val router: com.bluelinelabs.conductor.Router
        get() = conductorRouter ?: throw IllegalStateException("ConductorAppRouter is not attached")

    /**
     * Attaches the router to the activity's container; an empty router starts at [initialRoot].
     * Back on the root screen is left to the activity.
     */
    fun attachTo(
        activity: Activity,
        @IdRes containerViewId: Int,
        savedInstanceState: Bundle?,
        initialRoot: RouteType
    ) {
        conductorRouter?.removeChangeListener(changeListener)
        val container = requireNotNull(activity.findViewById<ViewGroup>(containerViewId)) {
            "No container view with id $containerViewId"
        }
        conductorRouter = Conductor.attachRouter(activity, container, savedInstanceState).apply {
            setPopRootControllerMode(com.bluelinelabs.conductor.Router.PopRootControllerMode.NEVER)
            addChangeListener(changeListener)
        }
        router.backstack.forEach { transaction ->
            transaction.tag()?.let { controllerPaths[transaction.controller.instanceId] = it }
        }
        if (!router.hasRootController()) {
            router.setRoot(createTransaction(initialRoot, null, true))
        }
    }

    /**
     * Puts [route] alone on the back stack.
     */
    fun replaceRoot(route: RouteType, context: RouteContext? = null) {
        router.setRoot(createTransaction(route, context, true))
    }

    /**
     * True when the screen on top or the back stack handled the back press.
     */
    fun handleBack(): Boolean = conductorRouter?.handleBack() ?: false

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        conductorRouter?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On the last screen, closes the activity as the system back does there.
     */
    override fun pop(): () -> Unit = {
        if (router.backstackSize > 1) router.popCurrentController() else router.activity?.finish()
    }

    override fun popTo(route: RouteType): () -> Unit = {
        if (currentRouteName() != route.path && contains(route)) {
            router.popToTag(route.path)
        }
    }

    override fun popToRoot(): () -> Unit = {
        router.popToRoot()
    }

    override fun push(
        route: RouteType,
        context: RouteContext?,
        removesFromViewOnPush: Boolean
    ): () -> Unit = pushAllowingDuplicate(route, context, removesFromViewOnPush, false)

    /**
     * Without allowDuplicate, pushing the route that is already on top does nothing, so a repeated
     * tap opens one screen.
     */
    override fun pushAllowingDuplicate(
        route: RouteType,
        context: RouteContext?,
        removesFromViewOnPush: Boolean,
        allowDuplicate: Boolean
    ): () -> Unit = {
        if (allowDuplicate || currentRouteName() != route.path) {
            checkRoutePathUniqueness(route, router.backstack)
            router.pushController(createTransaction(route, context, removesFromViewOnPush))
        }
    }

    override fun pushReplacement(route: RouteType, context: RouteContext?): () -> Unit = {
        router.replaceTopController(createTransaction(route, context, true))
    }

    override fun newBackstack(vararg routes: RouteType): () -> Unit = {
        val transactions = routes.map { createTransaction(it, null, true) }
        router.setBackstack(transactions, transactions.lastOrNull()?.pushChangeHandler())
    }

    override fun pushListAndRemoveUntil(
        routes: List<RouteType>,
        predicate: (String) -> Boolean
    ): () -> Unit = pushRoutesAndRemoveUntil(routes.map { RouteData<RouteType, RouteContext>(it) }, predicate)

    /**
     * Pops screens from the top until one whose path satisfies [predicate] is on top (or the stack
     * is empty), then pushes [routes] in order.
     */
    override fun pushRoutesAndRemoveUntil(
        routes: List<RouteData<RouteType, RouteContext>>,
        predicate: (String) -> Boolean
    ): () -> Unit = {
        val backstack = router.backstack
        val keepCount = backstack.indexOfLast { predicate(it.tag().orEmpty()) } + 1
        val transactions = backstack.take(keepCount) +
            routes.map { createTransaction(it.route, it.context, true) }
        router.setBackstack(transactions, transactions.lastOrNull()?.pushChangeHandler())
    }

    override fun pushAndRemoveUntil(
        route: RouteType,
        context: RouteContext?,
        predicate: (String) -> Boolean
    ): () -> Unit = pushRoutesAndRemoveUntil(listOf(RouteData(route, context)), predicate)

    override fun pushOrPopTo(
        route: RouteType,
        context: RouteContext?,
        removesFromViewOnPush: Boolean
    ): () -> Unit =
        if (contains(route)) popTo(route) else push(route, context, removesFromViewOnPush)

    override fun pushReplacementOrPopTo(
        route: RouteType,
        context: RouteContext?,
        removesFromViewOnPush: Boolean
    ): () -> Unit =
        if (contains(route)) popTo(route) else pushReplacement(route, context)

    override fun setRoot(route: RouteType, context: RouteContext?): () -> Unit = {
        router.setRoot(createTransaction(route, context, true))
    }

    override val topController: Controller
        get() = router.backstack.last().controller

    override fun currentRouteName(): String? = conductorRouter?.backstack?.lastOrNull()?.tag()

    override fun previousRouteName(): String? {
        val backstack = conductorRouter?.backstack ?: return null
        return backstack.getOrNull(backstack.size - 2)?.tag()
    }

    override fun contains(route: RouteType): Boolean = contains(route.path)

    override fun contains(routePath: String): Boolean =
        conductorRouter?.backstack?.any { it.tag() == routePath } ?: false

    override fun addRouteObserver(observer: RouteObserver) {
        observers.add(observer)
    }

    override fun removeRouteObserver(observer: RouteObserver) {
        observers.remove(observer)
    }

    private fun createTransaction(
        route: RouteType,
        context: RouteContext?,
        removesFromViewOnPush: Boolean
    ): RouterTransaction {
        val controller = screenFactory(route).newController(context?.parentScopeName)
        controllerPaths[controller.instanceId] = route.path
        return toControllerTransaction(context?.transitionType, controller, removesFromViewOnPush)
            .tag(route.path)
    }

    /**
     * Reports the change as (path now shown, path shown before); changes into an empty container
     * are not reported.
     */
    private fun notifyObservers(to: Controller?, from: Controller?, isPush: Boolean, completed: Boolean) {
        val routePath = to?.let { controllerPaths[it.instanceId] } ?: return
        val previousRoutePath = from?.let { controllerPaths[it.instanceId] }
        observers.toList().forEach { observer ->
            when {
                isPush && !completed -> observer.pushStarted(routePath, previousRoutePath)
                isPush -> observer.pushCompleted(routePath, previousRoutePath)
                !completed -> observer.popStarted(routePath, previousRoutePath)
                else -> observer.popCompleted(routePath, previousRoutePath)
            }
        }
    }
}
