/*
 * Toothpick factory for SlidePresenter: createInstance resolves the schedulers, stories model and
 * slide params from the given scope and passes them to the constructor. Since every annotation
 * check returns false, the factory declares no scope, singleton or releasable binding.
 */
package story;

import ru.ralvodex.base.core.util.AppSchedulers;
import ru.ralvodex.dallavik.domain.stories.StoriesModel;

import toothpick.Factory;
import toothpick.Scope;

public final class SlidePresenter__Factory implements Factory<SlidePresenter> {

    @Override
    public SlidePresenter createInstance(Scope scope) {
        // Dependencies resolve from the caller's own scope because getTargetScope returns its
        // argument unchanged.
        Scope targetScope = getTargetScope(scope);
        return new SlidePresenter(
                targetScope.getInstance(AppSchedulers.class),
                targetScope.getInstance(StoriesModel.class),
                targetScope.getInstance(SlideScreen.Params.class));
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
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
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return false;
    }
}
