/*
 * Checks SparGoOnboardingPresenter's initial state and its confirm handler, with every
 * collaborator a recording proxy. The proxy answers getSparGoShopName with "Express" and getString
 * with "id:args". Any other method adds its name to `calls` and, when it returns Function0, hands
 * back a lambda that adds "run <name>" once invoked.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.onboarding

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Rules of the Go onboarding (job 35): it names the shop, and confirming leaves it for the Go catalogue in the shop tab. */
class SparGoOnboardingRulesTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
            val a = args ?: emptyArray()
            when (m.name) {
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                "getSparGoShopName" -> "Express"
                "getString" -> "${a[0]}:${(a.getOrNull(1) as? Array<*>)?.joinToString()}"
                else -> {
                    calls += m.name
                    // Methods with any other return type get null.
                    if (m.returnType == Function0::class.java) ({ calls += "run ${m.name}" }) else null
                }
            }
        } as T

    /**
     * A real router is used, so the route chosen on confirm can be read back from navigationRelay.
     */
    private val tabs = ShopTabRouter()
    private val presenter = SparGoOnboardingPresenter(recording(), recording(), tabs, recording(), recording())

    @Test
    fun `the onboarding names the shop, and confirming closes it and opens the Go catalogue in the shop tab`() {
        val state = presenter.createInitialState()
        assertEquals("Express", state.shopName)
        assertEquals("${ru.ralvodex.dallavik.ui.shop.catalog.mvi.R.string.spar_go_onboarding_description_bottom}:Express", state.bottomDescriptionText)

        val (same, next) = presenter.processOnConfirm(state, ScreenAction.OnConfirm)
        assertEquals(state, same)
        // Invoking the next step returns no further action.
        assertNull(next!!())
        // pop was called once and the function it returned was run once, in that order, and no
        // other recorded method was called.
        assertEquals(listOf("pop", "run pop"), calls)
        assertEquals(SparRoute.GoShopCatalog, tabs.navigationRelay.value)
    }
}
