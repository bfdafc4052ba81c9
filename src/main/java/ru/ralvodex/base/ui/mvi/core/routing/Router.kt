package ru.ralvodex.base.ui.mvi.core.routing

import com.bluelinelabs.conductor.Controller

/**
 * Per the docs below, every navigation method returns a function to be called when the transition
 * completes, and that function applies the stack change. RouteContext is one possible
 * RouteContextType. It carries a parent scope name and a transition type that defaults to
 * Horizontal.
 */
interface Router<RouteType: Route, RouteContextType> {
    /**
     * Pops a controller from the stack and starts the transition
     * defined by the tag of the controller being popped.
     *
     * @return A function to be called when the pop transition is completed.
     * This function will pop the controller.
     */
    fun pop(): () -> Unit

    /**
     * Returns to the controller with the provided path or does nothing if [currentRouteName]
     * is same as needed or not registered in this router's backstack.
     */
    fun popTo(route: RouteType): () -> Unit

    /**
     * Pop all controllers from the backstack so that the [topController] is the root.
     *
     * @return A function to be called when the pop transition is completed.
     */
    fun popToRoot(): () -> Unit

    /**
     * Pushes the given [route] onto the router. If it has backstack controllers,
     * they will all be pushed onto this router preceding the new controller.
     *
     * @param removesFromViewOnPush if this is `true`, the root controller view will be removed
     * upon transition completion. Usually the root controller will want to set this to `true` and all
     * other controllers will want it to be `false`. Defaults value is `true`
     * @return A function to be called when the push transition is completed,
     * This function will push the [route].
     */
    fun push(
        route: RouteType,
        context: RouteContextType? = null,
        removesFromViewOnPush: Boolean = true
    ): () -> Unit

    /**
     * The same function as [push] with the [allowDuplicate] option.
     */
    fun pushAllowingDuplicate(
        route: RouteType,
        context: RouteContextType? = null,
        removesFromViewOnPush: Boolean = true,
        allowDuplicate: Boolean = false
    ): () -> Unit

    /**
     * Replacement for the top of the stack with the new [route]. If it have backstack controllers,
     * they will all be pushed onto this router preceding the new controller.
     *
     * @return A function to be called when the push transition is completed,
     * This function will replace item on stack with the [route].
     */
    fun pushReplacement(
        route: RouteType,
        context: RouteContextType? = null
    ): () -> Unit

    /**
     * Replacement for the entire stack of controllers with the new [routes].
     */
    fun newBackstack(vararg routes: RouteType): () -> Unit

    /**
     * List of top routes in stack before [predicate] is satisfied.
     */
    fun pushListAndRemoveUntil(routes: List<RouteType>, predicate: (String) -> Boolean): () -> Unit

    /**
     * List of top routes in stack before [predicate] is satisfied.
     */
    fun pushRoutesAndRemoveUntil(routes: List<RouteData<RouteType, RouteContextType>>, predicate: (String) -> Boolean): () -> Unit

    /**
     * Partial replacement for the entire stack of controllers with the new [route] after [predicate] is satisfied.
     */
    fun pushAndRemoveUntil(
        route: RouteType,
        context: RouteContextType? = null,
        predicate: (String) -> Boolean
    ): () -> Unit

    /**
     * - In case [route] is already in stack. Router will pop to [route] without pushing anything.
     * - In case [route] is missing in stack. Router will push a new [route].
     *
     * @param removesFromViewOnPush if this is `true`, the root controller view will be removed
     * upon transition completion. Usually the root controller will want to set this to `true` and all
     * other controllers will want it to be `false`. Defaults value is `true`.
     *
     * @return A function to be called when the push or pop transition is completed,
     */
    fun pushOrPopTo(
        route: RouteType,
        context: RouteContextType? = null,
        removesFromViewOnPush: Boolean = true
    ): () -> Unit

    /**
     * Replacement for top of the stack with the new [route] or
     *
     * - In case [route] is already in stack. Router will pop to [route] without pushing anything.
     * - In case [route] is missing in stack. Router will push a new [route].
     *
     * @param removesFromViewOnPush if this is `true`, the root controller view will be removed
     * upon transition completion. Usually the root controller will want to set this to `true` and all
     * other controllers will want it to be `false`. Defaults value is `true`.
     *
     * @return A function to be called when the push or pop transition is completed,
     */
    fun pushReplacementOrPopTo(
        route: RouteType,
        context: RouteContextType? = null,
        removesFromViewOnPush: Boolean = true
    ): () -> Unit

    /**
     * Replacement for the root of the stack with the new [route]: every controller on the stack,
     * nested ones too, is removed (a signed-in user leaves the guest screens this way).
     */
    fun setRoot(
        route: RouteType,
        context: RouteContextType? = null
    ): () -> Unit

    /**
     * popToRoot is documented in terms of this controller, which becomes the root once everything
     * above it is popped.
     */
    val topController: Controller
    /**
     * A null result means the router is empty.
     */
    fun currentRouteName(): String?
    fun previousRouteName(): String?

    fun contains(route: RouteType): Boolean
    /**
     * This overload matches by path string, the same value compared with transaction tags when
     * duplicates are checked.
     */
    fun contains(routePath: String): Boolean

    /**
     * Observers are notified with route path strings, not controllers, for both push and pop.
     */
    fun addRouteObserver(observer: RouteObserver)
    /**
     * Removing an observer stops its started and completed notifications.
     */
    fun removeRouteObserver(observer: RouteObserver)
}
