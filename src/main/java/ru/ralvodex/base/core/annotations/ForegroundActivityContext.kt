package ru.ralvodex.base.core.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Names the Context binding of the activity in the foreground (ForegroundActivityModule binds it),
 * for things that need an activity rather than the application.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ForegroundActivityContext
