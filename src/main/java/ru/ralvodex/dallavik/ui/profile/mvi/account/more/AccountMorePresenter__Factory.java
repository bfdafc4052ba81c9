/*
 * Supplies AccountMorePresenter instances to Toothpick. createInstance looks up AppSchedulers in
 * the scope it is given and passes it to the presenter's constructor. Every has...Annotation
 * method returns false, so the factory declares no scope, singleton or releasable binding.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.more;

import ru.ralvodex.base.core.util.AppSchedulers;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountMorePresenter__Factory implements Factory<AccountMorePresenter> {

  @Override public AccountMorePresenter createInstance(Scope scope) {
    // getTargetScope returns its argument, so the lookup below runs in the caller's own scope.
    Scope target = getTargetScope(scope);
    AppSchedulers app = target.getInstance(AppSchedulers.class);
    return new AccountMorePresenter(app);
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
