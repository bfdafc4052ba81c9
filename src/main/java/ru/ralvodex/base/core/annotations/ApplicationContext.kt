package ru.ralvodex.base.core.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Names the application Context binding (ApplicationModule binds it under this qualifier), as
 * opposed to the activity Context bound under [ForegroundActivityContext].
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationContext
