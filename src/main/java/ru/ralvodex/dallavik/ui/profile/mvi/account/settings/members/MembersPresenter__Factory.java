/*
 * Supplies MembersPresenter instances to Toothpick. createInstance looks up schedulers, the static
 * and dynamic resource readers and the shared-account model in the given scope, then passes them
 * to the constructor in that order. Every has...Annotation method returns false, so the factory
 * declares no scope, singleton or releasable binding.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader;
import ru.ralvodex.base.domain.core.util.resources.ResourceReader;
import ru.ralvodex.dallavik.domain.shared.accounts.ModelSharedAccount;

import toothpick.Factory;
import toothpick.Scope;

public final class MembersPresenter__Factory implements Factory<MembersPresenter> {

  @Override public MembersPresenter createInstance(Scope scope) {
    // The target scope is the incoming scope itself, so each dependency must be resolvable from
    // the caller's scope.
    Scope target = getTargetScope(scope);
    AppSchedulers schedulers = target.getInstance(AppSchedulers.class);
    ResourceReader resources = target.getInstance(ResourceReader.class);
    DynamicResourceReader dynamicResources = target.getInstance(DynamicResourceReader.class);
    ModelSharedAccount modelSharedAccount = target.getInstance(ModelSharedAccount.class);
    return new MembersPresenter(schedulers, resources, dynamicResources, modelSharedAccount);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
