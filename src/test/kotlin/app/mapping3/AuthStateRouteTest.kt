/*
 * Checks that ActionMapperOne(20) turns an authorized state into SparRoute.AuthorizedTabs and a
 * guest state into SparRoute.UnauthorizedTabs; each assertion builds its own mapper.
 */
package app.mapping3

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ralvodex.dallavik.domain.entities.common.SmartKitAuthorizedState
import ru.ralvodex.dallavik.domain.entities.common.SmartKitGuestState
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** MainActivity maps LoginModel.authState() to its root route through ActionMapperOne(20). */
class AuthStateRouteTest {

    @Test
    fun `a signed-in user starts on the authorized tabs and a guest on the unauthorized tabs`() {
        assertEquals(SparRoute.AuthorizedTabs, ActionMapperOne(20).apply(SmartKitAuthorizedState("session", 1, 2)))
        assertEquals(SparRoute.UnauthorizedTabs, ActionMapperOne(20).apply(SmartKitGuestState()))
    }
}
