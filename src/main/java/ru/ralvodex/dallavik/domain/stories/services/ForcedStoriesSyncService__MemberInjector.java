package ru.ralvodex.dallavik.domain.stories.services;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.domain.stories.StoriesModel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unused")
public final class ForcedStoriesSyncService__MemberInjector implements MemberInjector<ForcedStoriesSyncService> {
  @SuppressWarnings({"unchecked", "UnusedParameters"})
  @Override public void inject(ForcedStoriesSyncService target, Scope scope) {
    // Writes the fields directly, so they must not be private. Each inject call replaces their values.
    target.storiesModel = scope.getInstance(StoriesModel.class);
    target.appSchedulers = scope.getInstance(AppSchedulers.class);
  }
}
