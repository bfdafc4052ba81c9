/*
 * Bridges StoriesService calls to a bound ForcedStoriesSyncService. onServiceConnected keeps the
 * service from the binder and opens the gate, and onServiceDisconnected closes it.
 */
package ru.ralvodex.dallavik.util

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import ru.ralvodex.dallavik.domain.stories.StoriesService
import ru.ralvodex.dallavik.domain.stories.services.ForcedStoriesSyncService

class StoriesServiceConnection : StoriesService, ServiceConnection {
    private var forcedSyncService: ForcedStoriesSyncService? = null
    private var isBound: Boolean = false

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val binder = service as ForcedStoriesSyncService.StoriesBinder
        this.forcedSyncService = binder.getService()
        isBound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // The service reference is kept, but the isBound check stops further calls from reaching
        // it.
        isBound = false
    }
    /**
     * Calls made before connection or after disconnection are dropped silently.
     */
    override fun syncStory(storyId: Int, scenario: String?) {
        if (isBound) {
            forcedSyncService?.fetchRequiredStory(storyId, scenario)
        }
    }

}
