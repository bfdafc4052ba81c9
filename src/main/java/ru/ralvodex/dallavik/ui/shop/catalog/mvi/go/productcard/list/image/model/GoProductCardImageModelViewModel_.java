/*
 * Describes one image item of an Epoxy list: it holds a nullable url and up to four optional
 * listeners, creates a GoProductCardImageModelView in code, and copies the url into that view when
 * bound. Setters report each change through onMutation and return this for chaining, and the bind
 * hooks check that the model was not changed after it was added to a controller. equals and
 * hashCode cover the url and only whether each listener is set. As a result, list diffing treats
 * the item as changed when the url changes or a listener appears or disappears, but not when one
 * listener is swapped for another. Binding with a previous model of the same type touches the view
 * only if the url differs, and after binding handlePostBind calls the view's setup.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.productcard.list.image.model;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.Nullable;

public class GoProductCardImageModelViewModel_ extends EpoxyModel<GoProductCardImageModelView> implements GeneratedModel<GoProductCardImageModelView>, GoProductCardImageModelViewModelBuilder {
    /**
     * Listener fields, where null means no callback. Only their null-ness counts in equals and
     * hashCode.
     */
    public OnModelBoundListener<GoProductCardImageModelViewModel_, GoProductCardImageModelView> boundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<GoProductCardImageModelViewModel_, GoProductCardImageModelView> unboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<GoProductCardImageModelViewModel_, GoProductCardImageModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<GoProductCardImageModelViewModel_, GoProductCardImageModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Image address handed to the view on bind. Null is allowed and is passed on unchanged.
     */
    @Nullable public String url = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The base class does the adding, and addWithDebugValidation follows it. This gives the
        // checks in handlePreBind and handlePostBind the added state to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoProductCardImageModelViewModel_)) return false;
        // super.equals compares the base model's own state, such as its id, before the fields
        // declared here are checked.
        if (!super.equals(o)) return false;
        GoProductCardImageModelViewModel_ that = (GoProductCardImageModelViewModel_) o;
        // Listeners are compared by presence only, so two models holding different non-null bound
        // listeners still pass this check.
        if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) return false;
        if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // The url is compared null-safely: both null passes, one null fails, and otherwise
        // String.equals decides.
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 if set and 0 if not, so equal models get equal
        // hashes. For example, with only the bound listener set and a null url, the four listener
        // steps add 1, 0, 0, 0 and the url step adds 0.
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GoProductCardImageModelViewModel_{" +
            "url_String=" + url +
            "}" + super.toString();
    }

    /**
     * Full bind: the base bind runs first, then the url is always pushed to the view, even when it
     * is null.
     */
    @Override
    public void bind(final GoProductCardImageModelView object) {
        super.bind(object);
        object.setUrl(url);
    }

    @Override
    public void bind(final GoProductCardImageModelView object, EpoxyModel previousModel) {
        // Without a previous model of this type there is nothing to compare against, so a full
        // bind runs.
        if (!(previousModel instanceof GoProductCardImageModelViewModel_)) {
            bind(object);
            return;
        }
        GoProductCardImageModelViewModel_ that = (GoProductCardImageModelViewModel_) previousModel;
        super.bind(object);
        // Only a changed url is pushed. For example, previous "a" and current "a" skips setUrl,
        // while previous null and current "a" calls setUrl("a").
        if ((url != null ? !url.equals(that.url) : that.url != null)) {
            object.setUrl(url);
        }
    }

    @Override
    public GoProductCardImageModelView buildView(ViewGroup parent) {
        // The view is built in code from the parent's context, spanning the parent's width with a
        // height set by its content. MarginLayoutParams leaves room for margins.
        GoProductCardImageModelView v = new GoProductCardImageModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(final GoProductCardImageModelView object, int position) {
        // The bound listener sees the view right after bind. Validation then checks that neither
        // bind nor the listener changed the model, and finally setup runs on a view that already
        // has its url.
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.setup();
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GoProductCardImageModelView object, final int position) {
        // Before binding, this fails if the model was changed between being added to the
        // controller and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GoProductCardImageModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @LayoutRes
    @Override
    public int getDefaultLayout() {
        // This model has no layout resource because its view comes only from buildView, so both
        // layout paths throw UnsupportedOperationException.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public GoProductCardImageModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public GoProductCardImageModelViewModel_ onBind(OnModelBoundListener<GoProductCardImageModelViewModel_, GoProductCardImageModelView> listener) {
        // Each setter calls onMutation before assigning, so the base model sees every change made
        // through the builder API.
        onMutation();
        this.boundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoProductCardImageModelViewModel_ onUnbind(OnModelUnboundListener<GoProductCardImageModelViewModel_, GoProductCardImageModelView> listener) {
        onMutation();
        this.unboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoProductCardImageModelViewModel_ reset() {
        // reset sets the url and all listeners back to null before the base reset runs, so the
        // model can be reused from its starting values.
        this.boundListener_epoxyGeneratedModel = null;
        this.unboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        url = null;
        super.reset();
        return this;
    }

    @Override
    public void unbind(GoProductCardImageModelView object) {
        // The unbound listener runs after the base unbind and receives the view that was released.
        super.unbind(object);
        if (unboundListener_epoxyGeneratedModel != null) {
            unboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * Setter property
     */
    @Override
    public GoProductCardImageModelViewModel_ url(@Nullable String url) {
        onMutation();
        this.url = url;
        return this;
    }

    @Nullable
    public String url() {
        return url;
    }

    @Override
    public GoProductCardImageModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<GoProductCardImageModelViewModel_, GoProductCardImageModelView> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    @Override
    public GoProductCardImageModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GoProductCardImageModelViewModel_, GoProductCardImageModelView> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoProductCardImageModelView view) {
        // The listener is told first, and then the base class handles the same visibility event.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth); }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);

    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoProductCardImageModelView view) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) { onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState); }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public GoProductCardImageModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public GoProductCardImageModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public GoProductCardImageModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Without a spanSizeOverride callback, the item fills a whole grid row. For example, with
        // totalSpanCount 3 it returns 3 whatever the position.
        return totalSpanCount;
    }

    @Override
    public GoProductCardImageModelViewModel_ id(long id) {
        // The id overloads delegate to the base and return this, typed as the concrete model, so
        // chains keep access to url and the listener setters.
        super.id(id);
        return this;
    }

    @Override
    public GoProductCardImageModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GoProductCardImageModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public GoProductCardImageModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoProductCardImageModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GoProductCardImageModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public int getViewType() {
        return 0;
    }

}
