/*
 * Describes a full-width banner row for an Epoxy list, with the view constructed in buildView
 * rather than from a layout resource. Each setter calls onMutation and then stores a listener or a
 * click handler in a public field. bind copies the click handler onto the view, unbind clears it,
 * and the diff-aware bind touches it only when needed. equals and hashCode combine the base
 * model's state with whether each listener is set. addTo records the model's state, and the
 * pre-bind and post-bind hooks check that it has not changed.
 */
package ru.ralvodex.dallavik.ui.core.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

/**
 * Epoxy model for a BannerRaltalixModelView that is built in code, not inflated from a layout. Every
 * setter returns this, so calls can be chained.
 */
public class BannerRaltalixModelViewModel_ extends EpoxyModel<BannerRaltalixModelView> implements GeneratedModel<BannerRaltalixModelView>, BannerRaltalixModelViewModelBuilder {
    /**
     * Set through onBind and called from handlePostBind once the view is bound; null means no
     * callback.
     */
    public OnModelBoundListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> onBindListener_epoxyGeneratedModel;
    /**
     * Set through onUnbind and called from unbind after the base class has unbound the view.
     */
    public OnModelUnboundListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> onUnbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> onVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Holds either a handler stored as given or a WrappedEpoxyModelClickListener built from an
     * OnModelClickListener; bind hands it to the view and unbind replaces it with null.
     */
    public @Nullable
    android.view.View.OnClickListener clickListener_OnClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo runs first, then addWithDebugValidation records the state that
        // validateStateHasNotChangedSinceAdded compares against in the bind hooks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than an exact class test, so an instance of a subclass passes
        // this check.
        if (!(o instanceof BannerRaltalixModelViewModel_)) {
            return false;
        }
        // The base comparison covers state held by EpoxyModel itself, such as the id, before this
        // class's fields are examined.
        if (!super.equals(o)) {
            return false;
        }
        BannerRaltalixModelViewModel_ that = (BannerRaltalixModelViewModel_) o;
        // Listeners are compared only by whether they are set.
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Two different non-null click handlers compare equal, so replacing one with another does
        // not by itself make the models differ.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag adds 0 or 1 after a multiply by 31. With base hash h and only the click
        // handler set, the steps give 31h, 961h, 29791h, 923521h and then 28629151h + 1, with int
        // overflow wrapping silently.
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the click handler, leaves the listener fields out, and appends the base
        // description after the closing brace.
        return "BannerRaltalixModelViewModel_{"
                +"clickListener_OnClickListener=" + clickListener_OnClickListener
                + "}"
                + super.toString();
    }

    @Override
    public BannerRaltalixModelView buildView(ViewGroup parent) {
        // Uses the parent's context; width fills the parent and height wraps the content, in
        // margin-capable layout params.
        BannerRaltalixModelView v = new BannerRaltalixModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(final BannerRaltalixModelView object, int position) {
        // The bind listener runs before the check, so a listener that changes this model is
        // reported with the during-bind message.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final BannerRaltalixModelView object,
            final int position) {
        // Fails if a setter changed the model after addTo recorded its state but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being " + "bound.", position);
    }

    @Override
    public BannerRaltalixModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public BannerRaltalixModelViewModel_ layout(
            @LayoutRes int layoutRes) {
        // Views come from buildView, so a layout resource has no effect here and is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public BannerRaltalixModelViewModel_ onBind(
            OnModelBoundListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> listener) {
        // Each setter calls onMutation before assigning, so Epoxy can check that the model may
        // still change.
        onMutation();
        this.onBindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BannerRaltalixModelViewModel_ onUnbind(
            OnModelUnboundListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> listener) {
        onMutation();
        this.onUnbindListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BannerRaltalixModelViewModel_ reset() {
        // Clears every field of this class to its initial value before the base reset, so the
        // model behaves as if newly created.
        this.onBindListener_epoxyGeneratedModel = null;
        this.onUnbindListener_epoxyGeneratedModel = null;
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onVisibilityChangedListener_epoxyGeneratedModel = null;
        this.clickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(BannerRaltalixModelView object) {
        super.unbind(object);
        // The unbind listener still sees the view holding the click handler; the handler is
        // removed afterwards, so a recycled view does not keep it.
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setClickListener((View.OnClickListener) null);
    }

    @Override
    public void bind(final BannerRaltalixModelView object) {
        super.bind(object);
        // Passes null as well, which removes any handler left on the view.
        object.setClickListener(clickListener_OnClickListener);
    }

    @Override
    public BannerRaltalixModelViewModel_ clickListener(
            @Nullable OnModelClickListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> listener) {
        onMutation();
        // Null clears the handler. Any other value gets a new wrapper on every call, so two calls
        // with the same listener store two distinct objects.
        if (listener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, BannerRaltalixModelView view) {
        // The registered listener is called first with this model, and then the base
        // implementation receives the same values.
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BannerRaltalixModelView view) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public BannerRaltalixModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public BannerRaltalixModelViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public BannerRaltalixModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Used when a view that showed previousModel is rebound. A previous model of another type gets
     * the full bind. Otherwise super.bind is EpoxyModel's and does not set the handler, so the
     * handler reaches the view only when one model has it and the other does not. If both have
     * one, the view keeps the handler from the earlier bind.
     */
    @Override
    public void bind(BannerRaltalixModelView view, EpoxyModel previousModel) {
        if (!(previousModel instanceof BannerRaltalixModelViewModel_)) {
            bind(view);
            return;
        }
        BannerRaltalixModelViewModel_ that = (BannerRaltalixModelViewModel_) previousModel;
        super.bind(view);
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            view.setClickListener(clickListener_OnClickListener);
        }
    }

    @Override
    public BannerRaltalixModelViewModel_ clickListener(@Nullable View.OnClickListener clickListener) {
        // Stores the handler as given, without the wrapper used by the OnModelClickListener
        // overload.
        this.onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    @Override
    public BannerRaltalixModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> listener) {
        onMutation();
        this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public BannerRaltalixModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<BannerRaltalixModelViewModel_, BannerRaltalixModelView> listener) {
        onMutation();
        this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public @Nullable
    android.view.View.OnClickListener clickListener() {
        // Returns whatever the last setter stored, which can be a WrappedEpoxyModelClickListener
        // rather than the object the caller passed in.
        return clickListener_OnClickListener;
    }

    @Override
    public BannerRaltalixModelViewModel_ id(long id) {
        // Each id overload delegates to EpoxyModel and returns this, so chained calls keep this
        // concrete type.
        super.id(id);
        return this;
    }

    @Override
    public BannerRaltalixModelViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public BannerRaltalixModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public BannerRaltalixModelViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public BannerRaltalixModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public BannerRaltalixModelViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Refuses for the same reason as layout: there is no layout resource to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(final int totalSpanCount, final int position, final int itemCount) {
        // Always spans the full grid width. With 3 spans per row it returns 3, so the banner sits
        // alone on its row.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
