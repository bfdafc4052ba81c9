/*
 * Toothpick module for bindings tied to one activity: the activity as a Context qualified with
 * ForegroundActivityContext, the app router, shop-tab routing, a screen-key factory, and helpers
 * that open sites and the store. The helpers and routers are created once when the module is
 * constructed, and the site and store helpers keep the given activity. The stories service is
 * supplied by the caller rather than built here.
 */
package ru.ralvodex.dallavik.modules

import android.app.Activity
import android.content.Context
import ru.ralvodex.base.core.annotations.ForegroundActivityContext
import ru.ralvodex.base.core.annotations.RouterScreenFactory
import ru.ralvodex.base.ui.mvi.core.routing.ConductorAppRouter
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.stories.StoriesService
import ru.ralvodex.dallavik.routing.ScreenKeyFactory
import ru.ralvodex.dallavik.ui.core.utils.AndroidPlayMarket
import ru.ralvodex.dallavik.ui.core.utils.AndroidSiteOpener
import ru.ralvodex.dallavik.ui.core.utils.PlayMarket
import ru.ralvodex.dallavik.ui.core.utils.SiteOpener
import ru.ralvodex.dallavik.ui.routing.ShopTabRouter
import toothpick.config.Module

class ForegroundActivityModule(activity: Activity,
                               service: StoriesService) : Module() {
    init {
        bind(Context::class.java)
            .withName(ForegroundActivityContext::class.java)
            .toInstance(activity)
        // Marked singleton, so every screen resolved in this scope shares one ConductorAppRouter.
        bind(Router::class.java)
            .to(ConductorAppRouter::class.java)
            .singleton()
        bind(ShopTabRouter::class.java).toInstance(ShopTabRouter())
        // The binding uses the raw Function1 class, so injection points must request Function1
        // with the RouterScreenFactory qualifier, and the type parameters are not checked.
        bind(Function1::class.java).withName(RouterScreenFactory::class.java)
            .toInstance(ScreenKeyFactory())
        bind(SiteOpener::class.java).toInstance(AndroidSiteOpener(activity))
        bind(PlayMarket::class.java).toInstance(AndroidPlayMarket(activity))
        bind(PlayMarket::class.java).toInstance(AndroidPlayMarket(activity))
        bind(StoriesService::class.java).toInstance(service)
    }
}
