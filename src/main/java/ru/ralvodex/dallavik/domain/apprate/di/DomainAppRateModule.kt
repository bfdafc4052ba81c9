/*
 * Toothpick bindings for the app-rate domain: each interface resolves to its implementation,
 * created once per scope the module is installed in.
 */
package ru.ralvodex.dallavik.domain.apprate.di

import ru.ralvodex.dallavik.domain.apprate.AppRateModel
import ru.ralvodex.dallavik.domain.apprate.AppRateModelImpl
import ru.ralvodex.dallavik.domain.apprate.DateTime
import ru.ralvodex.dallavik.domain.apprate.DateTimeImpl
import toothpick.config.Module

class DomainAppRateModule : Module() {
  init {
    bind(AppRateModel::class.java).to(AppRateModelImpl::class.java).singleton()
    bind(DateTime::class.java).to(DateTimeImpl::class.java).singleton()
  }
}
