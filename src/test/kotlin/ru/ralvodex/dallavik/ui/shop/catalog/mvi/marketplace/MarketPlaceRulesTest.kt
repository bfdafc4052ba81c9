/*
 * Checks how the marketplace presenter turns a selected service id into navigation. Collaborators
 * the rule never touches are either proxies that fail on use or objects made without running a
 * constructor. The one real collaborator is a ShopTabRouter, whose navigationRelay value the test
 * reads after invoking the returned effect.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.marketplace

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.main.RProcModel
import ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModel
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Choosing a shop service (job 25): which service leads where. */
class MarketPlaceRulesTest {

    /**
     * getTextById returns an empty string so it can be called without failing. Any other method
     * raises an error naming itself, so an unexpected call turns into a test failure.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == "getTextById") "" else error("not expected: ${m.name}")
        } as T

    /** Models these rules never call (their interfaces can't be proxied: getServices/getExperiments clash). */
    private fun <T> untouched(impl: Class<*>): T {
        // Reads the JVM's single Unsafe instance from its private static field theUnsafe;
        // isAccessible must be set first for reflection to read it.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // allocateInstance skips every constructor, so all fields of the object keep JVM defaults
        // such as null, 0 and false.
        @Suppress("UNCHECKED_CAST") return unsafe.allocateInstance(impl) as T
    }

    /**
     * Kept in a field so the test can later read where the effect navigated.
     */
    private val shopTabRouter = ShopTabRouter()
    /**
     * The Router proxy is cast to the exact type arguments the constructor wants. Generics are
     * erased at runtime, so the cast does not check them.
     */
    private val presenter = MarketPlacePresenter(
        unused<AppSchedulers>(), unused<ResourceReader>(), unused<DynamicResourceReader>(),
        unused<Router<*, *>>() as Router<ru.ralvodex.base.ui.mvi.core.routing.Route, ru.ralvodex.base.ui.mvi.core.routing.RouteContext>,
        shopTabRouter, untouched(ru.ralvodex.dallavik.domain.shop.catalog.main.SparGoCatalogModelImpl::class.java), untouched(ru.ralvodex.dallavik.domain.main.RProcModelImpl::class.java), unused<DeeplinksModel>()
    )

    @Test
    fun `the online service opens the online catalogue in the shop tab and an unknown service does nothing`() {
        val state = presenter.createInitialState()

        // The state comes back equal to the input; the whole outcome lives in the effect.
        val (online, onlineEffect) = presenter.processServiceSelected(state, ScreenAction.ServiceSelected("online", true))
        assertEquals(state, online)
        // The route reaches the relay only when the effect runs.
        onlineEffect!!.invoke()
        assertEquals(SparRoute.ShopCatalog, shopTabRouter.navigationRelay.value)

        val (_, unknownEffect) = presenter.processServiceSelected(state, ScreenAction.ServiceSelected("teleport", true))
        // An id the presenter does not recognise yields no effect at all, rather than an effect
        // that does nothing.
        assertNull(unknownEffect)
    }
}
