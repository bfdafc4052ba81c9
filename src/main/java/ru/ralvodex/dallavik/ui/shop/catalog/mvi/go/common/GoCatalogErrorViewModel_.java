/*
 * Epoxy model for GoCatalogErrorView, whose view is built in code rather than from a layout
 * resource and always spans the full grid width. Each setter calls onMutation before storing its
 * value, and addTo registers the model with debug validation, so the pre-bind and post-bind checks
 * can detect changes made after the model was added. bind pushes the retry click listener into the
 * view, and unbind clears it. equals and hashCode look only at whether each listener is set, not
 * at which one it is, so Epoxy's diffing sees two models with different non-null listeners as
 * equal.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.common;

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

public class GoCatalogErrorViewModel_ extends EpoxyModel<GoCatalogErrorView>
        implements GeneratedModel<GoCatalogErrorView>, GoCatalogErrorViewModelBuilder {
    /**
     * Optional callbacks set through onBind, onUnbind, onVisibilityChanged and
     * onVisibilityStateChanged; null means the matching event is simply not forwarded.
     */
    public OnModelBoundListener<GoCatalogErrorViewModel_, GoCatalogErrorView> boundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<GoCatalogErrorViewModel_, GoCatalogErrorView> unboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<GoCatalogErrorViewModel_, GoCatalogErrorView> visibilityStateListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<GoCatalogErrorViewModel_, GoCatalogErrorView> visibilityListener_epoxyGeneratedModel;
    /**
     * Both retryButtonClickListener overloads write to this field, and bind copies it onto the
     * view, so it is the only place the retry handler lives.
     */
    @Nullable
    public View.OnClickListener retryClickListener_OnClickListener = null;

    
    /**
     * The base class registers the model with the controller, then addWithDebugValidation records
     * that it was added, which the later validateStateHasNotChangedSinceAdded calls rely on.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    
    /**
     * Returning spanCount makes the row take every column, e.g. spanCount 3 gives a span of 3, so
     * the error fills the whole row of a grid.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Only the presence of each listener is compared: a model holding listener A and one holding
     * listener B count as equal, while one holding a listener and one holding none do not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GoCatalogErrorViewModel_)) return false;
        if (!super.equals(o)) return false;
        GoCatalogErrorViewModel_ that = (GoCatalogErrorViewModel_) o;
        if ((boundListener_epoxyGeneratedModel == null) != (that.boundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((unboundListener_epoxyGeneratedModel == null) != (that.unboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((retryClickListener_OnClickListener == null)
                != (that.retryClickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Each listener adds 1 if set and 0 if not, matching equals; e.g. with only the retry listener
     * set, the last step adds 1 to 31 times the running result.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (retryClickListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GoCatalogErrorViewModel_{"
                + "retryButtonClickListener_OnClickListener=" + retryClickListener_OnClickListener
                + "}"
                + super.toString();
    }

    /**
     * The view is created from the parent's context and given margin layout params, full width and
     * content height, because there is no layout resource to inflate.
     */
    @Override
    public GoCatalogErrorView buildView(ViewGroup parent) {
        GoCatalogErrorView v = new GoCatalogErrorView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(

                ViewGroup.LayoutParams.MATCH_PARENT,

                ViewGroup.LayoutParams.WRAP_CONTENT

        ));
        return v;
    }

    /**
     * Runs the bound listener after the view is bound, then checks that neither bind nor the
     * listener changed the model, since the message passed names that case.
     */
    @Override
    public void handlePostBind(final GoCatalogErrorView object, int position) {
        if (boundListener_epoxyGeneratedModel != null) {
            boundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        
    }

    /**
     * Before binding, checks that the model was not changed between being added to the controller
     * and being bound.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final GoCatalogErrorView object,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public GoCatalogErrorViewModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Throws because the view is built in code; getDefaultLayout does the same.
     */
    @Override
    public GoCatalogErrorViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * onMutation runs before the assignment so the base class can detect a change made after the
     * model was added.
     */
    @Override
    public GoCatalogErrorViewModel_ onBind(
            OnModelBoundListener<GoCatalogErrorViewModel_, GoCatalogErrorView> listener) {
        onMutation();
        this.boundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public GoCatalogErrorViewModel_ onUnbind(
            OnModelUnboundListener<GoCatalogErrorViewModel_, GoCatalogErrorView> listener) {
        onMutation();
        this.unboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Clears every listener field before the base reset, leaving the model as if newly created.
     */
    @Override
    public GoCatalogErrorViewModel_ reset() {
        boundListener_epoxyGeneratedModel = null;
        unboundListener_epoxyGeneratedModel = null;
        visibilityStateListener_epoxyGeneratedModel = null;
        visibilityListener_epoxyGeneratedModel = null;
        retryClickListener_OnClickListener = null;
        
        super.reset();
        return this;
    }

    /**
     * Notifies the unbound listener first, then removes the retry handler so a recycled view does
     * not keep calling the old model's listener.
     */
    @Override
    public void unbind(GoCatalogErrorView object) {
        super.unbind(object);
        if (unboundListener_epoxyGeneratedModel != null) {
            unboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setRetryButtonClickListener(null);
        
    }

    /**
     * Always sets the handler, even null, so the view has no stale listener after a full bind.
     */
    @Override
    public void bind(GoCatalogErrorView object) {
        super.bind(object);
        object.setRetryButtonClickListener(retryClickListener_OnClickListener);
        
    }

    /**
     * Forwards to the visibility listener first, then lets the base class handle the event.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, GoCatalogErrorView object) {
        if (visibilityListener_epoxyGeneratedModel != null) {
            visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, GoCatalogErrorView object) {
        if (visibilityStateListener_epoxyGeneratedModel != null) {
            visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Wraps the model-aware listener in WrappedEpoxyModelClickListener so it can be stored as a
     * plain view click listener; null clears the field instead of wrapping.
     */
    @Override
    public GoCatalogErrorViewModel_ retryButtonClickListener(
            @Nullable OnModelClickListener<GoCatalogErrorViewModel_, GoCatalogErrorView> retryClickListener) {
        onMutation();
        if (retryClickListener == null) {
            this.retryClickListener_OnClickListener = null;
        } else {
            this.retryClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(retryClickListener);
        }
        return this;
    }

    @Override
    public GoCatalogErrorViewModel_ show() {
        super.show();
        return this;
    }

    

    @Override
    public GoCatalogErrorViewModel_ spanSizeOverride(
            @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public GoCatalogErrorViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }


    /**
     * Partial rebind used when Epoxy has the previous model for the same view: a different model
     * type gets a full bind, otherwise the retry handler is set only when set versus unset
     * differs. E.g. previous null and current set updates the view, while previous A and current B
     * leaves A on the view.
     */
    @Override
    public void bind(final GoCatalogErrorView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof GoCatalogErrorViewModel_)) {
            bind(object);
            return;
        }
        GoCatalogErrorViewModel_ that = (GoCatalogErrorViewModel_) previousModel;
        super.bind(object);
        if ((retryClickListener_OnClickListener == null) != (that.retryClickListener_OnClickListener == null)) {
            object.setRetryButtonClickListener(retryClickListener_OnClickListener);
        }
    }


    /**
     * Like onBind, marks the mutation before storing the listener.
     */
    @Override
    public GoCatalogErrorViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<GoCatalogErrorViewModel_, GoCatalogErrorView> l) {
        onMutation();
        this.visibilityListener_epoxyGeneratedModel = l;
        return this;
    }

    @Override
    public GoCatalogErrorViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<GoCatalogErrorViewModel_, GoCatalogErrorView> l) {
        onMutation();
        this.visibilityStateListener_epoxyGeneratedModel = l;
        return this;
    }

    /**
     * A plain listener is stored unchanged, with no wrapping.
     */
    @Override
    public GoCatalogErrorViewModel_ retryButtonClickListener(
            @Nullable View.OnClickListener retryClickListener) {
        onMutation();
        this.retryClickListener_OnClickListener = retryClickListener;
        return this;
    }

    /**
     * Returns whichever retry handler is stored, wrapped or not, or null when none was set.
     */
    @Nullable
    public View.OnClickListener retryButtonClickListener() {
        return retryClickListener_OnClickListener;
    }

    /**
     * The id overloads defer to the base class and only narrow the return type so chaining keeps
     * this model's type.
     */
    @Override
    public GoCatalogErrorViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public GoCatalogErrorViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public GoCatalogErrorViewModel_ id(long id1, long id) {
        super.id(id1, id);
        return this;
    }

    @Override
    public GoCatalogErrorViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public GoCatalogErrorViewModel_ id(@androidx.annotation.Nullable CharSequence key,
            @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public GoCatalogErrorViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * No default layout exists for a view built in code, so asking for one throws.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
