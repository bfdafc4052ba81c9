/*
 * A Toothpick module that, when constructed, registers the storage, network and messaging
 * data-source bindings into itself, in that order.
 */
package ru.ralvodex.dallavik.data

import di.DataSourceMessagingBindings
import ru.ralvodex.dallavik.data.network.di.DataSourceNetworkBindings
import ru.ralvodex.dallavik.data.storage.di.DataSourceStorageBindings
import toothpick.config.Module

class DataSourcesModule: Module() {
        init {
                DataSourceStorageBindings.bindInto(this)
                DataSourceNetworkBindings.bindInto(this)
                DataSourceMessagingBindings.bindInto(this)
        }
}
