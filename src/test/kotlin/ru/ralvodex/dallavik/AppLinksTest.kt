package ru.ralvodex.dallavik

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle

/** Rule of MainActivity's intents: an app link reaches the app's deeplinks whichever way the intent carries it. */
@RunWith(RobolectricTestRunner::class)
class AppLinksTest {

    @Test
    fun `a link in the intent's data (dynamic-link host trimmed) or in its link extra reaches the app`() {
        LocalServer.start()
        prepareHost()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val deeplinks = controller.get().scope!!.getInstance(DeeplinksModel::class.java)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://dynamic-app.example/shoppinglist")))
        settle(2)
        assertEquals(Deeplink.Purchases, deeplinks.deeplinks().morphToReal().deeplink)

        controller.newIntent(Intent(Intent.ACTION_VIEW).putExtra("link", "promo/list"))
        settle(2)
        assertEquals(Deeplink.SaleListLink.Root, deeplinks.deeplinks().morphToReal().deeplink)
        // the app opens the link's list before the test ends, so its late switch of tabs reaches no later test's host
        settle()
    }
}
