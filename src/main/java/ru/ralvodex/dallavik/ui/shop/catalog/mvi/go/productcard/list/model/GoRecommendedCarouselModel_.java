/*
 * Describes one list row that shows a GoRecommendedCarousel built in code and holds the list of
 * child models passed to that view. Callers set it up through chained setters, then addTo checks
 * that models was given. On bind the list goes to the view through setModels; when rebinding over
 * an earlier model of the same class, the list is pushed only if it changed. Every setter calls
 * onMutation before writing, and the pre- and post-bind hooks check that the model was not changed
 * after it was added. equals and hashCode cover the list and whether each listener is present, so
 * they define when two versions of the row differ.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.model;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoRecommendedCarouselModel_ extends EpoxyModel<GoRecommendedCarousel> implements
        GeneratedModel<GoRecommendedCarousel>, GoRecommendedCarouselModelBuilder {

    /**
     * The four listener fields are optional: each stays null until its setter runs, is
     * null-checked before every call and is cleared by reset.
     */
    public OnModelBoundListener<GoRecommendedCarouselModel_, GoRecommendedCarousel> onBindListener_Epoxy_;
    public OnModelUnboundListener<GoRecommendedCarouselModel_, GoRecommendedCarousel> onUnbindListener_Epoxy_;
    public OnModelVisibilityStateChangedListener<GoRecommendedCarouselModel_, GoRecommendedCarousel> onVisibilityStateChangedListener_Epoxy_;
    public OnModelVisibilityChangedListener<GoRecommendedCarouselModel_, GoRecommendedCarousel> onVisibilityChangedListener_Epoxy_;

    /**
     * Child models for the carousel, null only before models(...) is called or after reset.
     */
    @NotNull
    public List<? extends EpoxyModel<?>> models;

    /**
     * Bit 0 records that models(...) was called; addTo throws while it is clear, and reset clears
     * it again.
     */
    public final BitSet requiredSetFlags = new BitSet(1);

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // There is no layout resource because buildView creates the view in code, so any request
        // for one fails.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public GoRecommendedCarousel buildView(ViewGroup parent) {
        GoRecommendedCarousel carousel = new GoRecommendedCarousel(parent.getContext());
        // Margin layout params with full parent width and content height, so the carousel spans
        // the list's width.
        carousel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return carousel;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base class adds the model and debug validation runs, then the required flag is
        // checked; a model built without models(...) fails here with "A value is required for
        // setModels".
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredSetFlags.get(0)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public GoRecommendedCarouselModel_ models(@NotNull List<? extends EpoxyModel<?>> models) {
        // Null is rejected before anything else, so the required flag is never set for a null
        // list.
        if (models == null) {
            throw new IllegalArgumentException("models cannot be null");
        }
        // The flag is set and onMutation is called before the field is written, so the base class
        // is notified of a change to a model that may already be in a controller.
        requiredSetFlags.set(0);
        onMutation();
        this.models = models;
        return this;
    }

    @NotNull
    public List<? extends EpoxyModel<?>> models() {
        // Returns the stored list reference, which is null before models(...) or after reset.
        return models;
    }

    @Override
    public GoRecommendedCarouselModel_ id(@Nullable Number... ids) {
        // Each id overload passes its arguments to the base class and returns this as the concrete
        // type, so a chain can continue with models(...).
        super.id(ids);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row in a grid: with 3 spans per row this returns 3 whatever the
        // position or item count.
        return totalSpanCount;
    }

    @Override
    public GoRecommendedCarouselModel_ spanSizeOverride(
            @Nullable SpanSizeOverrideCallback spanSizeCallback) {
        // Narrowing the return type keeps this class's setters reachable in the rest of the chain.
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GoRecommendedCarouselModel_ onBind(
            OnModelBoundListener<GoRecommendedCarouselModel_, GoRecommendedCarousel> listener) {
        // Listener setters also go through onMutation, because whether a listener is present is
        // part of equals and hashCode.
        onMutation();
        onBindListener_Epoxy_ = listener;
        return this;
    }

    @Override
    public GoRecommendedCarouselModel_ onUnbind(
            OnModelUnboundListener<GoRecommendedCarouselModel_, GoRecommendedCarousel> listener) {
        onMutation();
        onUnbindListener_Epoxy_ = listener;
        return this;
    }

    @Override
    public GoRecommendedCarouselModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GoRecommendedCarouselModel_, GoRecommendedCarousel> listener) {
        onMutation();
        onVisibilityStateChangedListener_Epoxy_ = listener;
        return this;
    }

    @Override
    public GoRecommendedCarouselModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<GoRecommendedCarouselModel_, GoRecommendedCarousel> listener) {
        onMutation();
        onVisibilityChangedListener_Epoxy_ = listener;
        return this;
    }

    @Override
    public void handlePostBind(final GoRecommendedCarousel object, int position) {
        if (onBindListener_Epoxy_ != null) {
            // The bind listener runs after the view is bound; the validation that follows fails if
            // the listener changed the model during the callback.
            onBindListener_Epoxy_.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final GoRecommendedCarousel object, final int position) {
        // Before binding, this checks that nothing on the model changed since it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public GoRecommendedCarouselModel_ reset() {
        // Listeners, the list and the required flag are cleared together, so addTo will throw
        // again until models(...) is called.
        onBindListener_Epoxy_ = null;
        onUnbindListener_Epoxy_ = null;
        onVisibilityStateChangedListener_Epoxy_ = null;
        onVisibilityChangedListener_Epoxy_ = null;
        requiredSetFlags.clear();
        models = null;
        super.reset();
        return this;
    }

    @Override
    public GoRecommendedCarouselModel_ layout(@LayoutRes int layoutRes) {
        // As with getDefaultLayout, a layout resource cannot replace the view built in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GoRecommendedCarouselModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public GoRecommendedCarouselModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GoRecommendedCarouselModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void unbind(GoRecommendedCarousel object) {
        // The base unbind runs before the unbind listener is told.
        super.unbind(object);
        if (onUnbindListener_Epoxy_ != null) {
            onUnbindListener_Epoxy_.onModelUnbound(this, object);
        }
    }

    @Override
    public void bind(GoRecommendedCarousel object) {
        super.bind(object);
        // A full bind always pushes the list, even when it equals what the view already shows.
        object.setModels(models);
    }

    @Override
    public void bind(GoRecommendedCarousel object, EpoxyModel other) {
        // Without a previous model of this class there is nothing to compare against, so the full
        // bind is used.
        if (!(other instanceof GoRecommendedCarouselModel_)) {
            bind(object);
            return;
        }
        GoRecommendedCarouselModel_ that = (GoRecommendedCarouselModel_) other;
        super.bind(object);
        // Null-safe comparison: the list is pushed only if it differs from the previous model's
        // list by equals. Two separate lists holding equal children in the same order skip
        // setModels; null against a list pushes.
        if ((models != null ? !models.equals(that.models) : that.models != null)) {
            object.setModels(models);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, GoRecommendedCarousel object) {
        if (onVisibilityChangedListener_Epoxy_ != null) {
            // The visibility listener is told first, then the base class handles the event;
            // visibility state changes below use the same order.
            onVisibilityChangedListener_Epoxy_.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoRecommendedCarousel object) {
        if (onVisibilityStateChangedListener_Epoxy_ != null) {
            onVisibilityStateChangedListener_Epoxy_.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public boolean shouldSaveViewState() {
        // Returns true so the adapter saves this view's state.
        return true;
    }

    @Override
    public int getViewType() {
        // Returns 0 instead of a layout id, since this model has no layout resource.
        return 0;
    }

    @Override
    public GoRecommendedCarouselModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoRecommendedCarouselModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GoRecommendedCarouselModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoRecommendedCarouselModel_ id(@Nullable CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public GoRecommendedCarouselModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GoRecommendedCarouselModel_)) {
            return false;
        }
        // Base-class equality must hold before this class's fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        GoRecommendedCarouselModel_ that = (GoRecommendedCarouselModel_) o;
        // Listeners are compared only by presence
        if ((onBindListener_Epoxy_ == null) != (that.onBindListener_Epoxy_ == null)) {
            return false;
        }
        if ((onUnbindListener_Epoxy_ == null) != (that.onUnbindListener_Epoxy_ == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Epoxy_ == null) != (that.onVisibilityStateChangedListener_Epoxy_ == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Epoxy_ == null) != (that.onVisibilityChangedListener_Epoxy_ == null)) {
            return false;
        }
        // List.equals compares element by element, so models whose children are equal and in the
        // same order match even when the lists are different objects.
        if ((models != null ? !models.equals(that.models) : that.models != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds only 1 or 0, mirroring equals: otherwise equal models holding
        // different bind lambdas hash and compare the same.
        result = 31 * result + (onBindListener_Epoxy_ != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Epoxy_ != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy_ != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy_ != null ? 1 : 0);
        result = 31 * result + (models != null ? models.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the child models, then appends the base class's own description.
        return "GoRecommendedCarouselModel_{" +
                "models_List=" + models +
                "}" + super.toString();
    }

}
