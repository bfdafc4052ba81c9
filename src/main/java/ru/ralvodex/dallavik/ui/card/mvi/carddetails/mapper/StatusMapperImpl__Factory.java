/*
 * Builds a StatusMapperImpl for the Toothpick injector from the ResourceReader and
 * DynamicResourceReader found in the requesting scope. Every annotation check is false and the
 * target scope is the one passed in, so nothing here ties the mapper to a particular scope or
 * caches it.
 */
package ru.ralvodex.dallavik.ui.card.mvi.carddetails.mapper;

import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;

import toothpick.Factory;
import toothpick.Scope;

public final class StatusMapperImpl__Factory implements Factory<StatusMapperImpl> {
  @Override
  public StatusMapperImpl createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    ResourceReader resourceReader = parentScope.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResourceReader = parentScope.getInstance(DynamicResourceReader.class);
    // A new mapper is made on each call; the two readers are whatever the scope hands back.
    return new StatusMapperImpl(resourceReader, dynamicResourceReader);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
