package ru.ralvodex.dallavik.ui.profile.mvi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Job 54: a member opens the profile ("services") tab page. The member signs in after the start, since a
 * member's first tab (the card) goes on to the wallet agreement screen, which is outside this part.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    @Test
    fun `the profile tab page shows the services hub and loads the member`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        signIn(userId = 7, sessionId = "session-7")
        LocalServer.requests.clear()
        activity.router!!.push(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE))()
        settle(40)

        val tabs = activity.router!!.topController
        assertEquals("AuthorizedTabsController", tabs.javaClass.simpleName)
        assertEquals("ProfileController", tabs.childRouters.single().backstack.last().controller.javaClass.simpleName)
        val user = LocalServer.requestsTo("/user/general")
        assertTrue(user.isNotEmpty())
        assertTrue(user.all { it.path!!.contains("session_id=session-7") && it.path!!.contains("user_id=7") })
    }
}
