package ru.ralvodex.dallavik.ui.wallet.mvi.profile.list.model

import com.airbnb.epoxy.ModelCollector

/**
 * Builds a UserInfoItemModelModel_, applies the given builder block to it and adds it to the
 * collector.
 */
inline fun ModelCollector.userInfoItemModel(modelInitializer: UserInfoItemModelModelBuilder.() -> Unit) {
    add(
        UserInfoItemModelModel_()
            .apply(modelInitializer)
    )
}
