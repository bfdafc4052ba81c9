/*
 * Describes one full-width ErrorModelView row for an Epoxy list, carrying an optional retry
 * callback. A controller sets the callback through the chained setters and adds the model with
 * addTo, which checks no required attribute. buildView creates the view in code, bind hands the
 * callback to the view, and unbind clears it so a recycled view holds none. equals and hashCode
 * look only at whether each listener is present. So two rows with different non-null retry
 * callbacks diff as equal.
 */
package ru.ralvodex.dallavik.ui.core.views.pagination;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

/**
 * Generated file. Do not modify! */
public class ErrorModelViewModel_ extends EpoxyModel<ErrorModelView> implements GeneratedModel<ErrorModelView>, ErrorModelViewModelBuilder {
    /**
     * Optional lifecycle callbacks; each runs only when non-null and counts in equals and hashCode
     * only by whether it is present.
     */
    public OnModelBoundListener<ErrorModelViewModel_, ErrorModelView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ErrorModelViewModel_, ErrorModelView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<ErrorModelViewModel_, ErrorModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<ErrorModelViewModel_, ErrorModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * The only attribute passed to the view; null means the view gets no retry callback.
     */
    @Nullable
    public Function0<Unit> retryClickListener;

    /**
     * Starts without a retry callback; since nothing is required, the model can be added as soon
     * as it has an id.
     */
    public ErrorModelViewModel_() {
        super();
        this.retryClickListener = null;
    }

    @Override
    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Unlike a model with a required attribute, nothing more is checked after the debug
        // validation.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ErrorModelViewModel_)) return false;
        if (!super.equals(o)) return false;
        ErrorModelViewModel_ that = (ErrorModelViewModel_) o;
        // Listeners are compared only as null or non-null, so swapping one non-null listener for
        // another leaves two models equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // With no other attributes, only callback presence can tell two rows apart, e.g. a row
        // with a null callback differs from one with a lambda.
        return (retryClickListener == null) == (that.retryClickListener == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener and the retry callback add 1 or 0 by presence, so models
        // that are equal also hash alike.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (retryClickListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // Has no attributes of its own to print, so only the base class text follows the braces.
        return "ErrorModelViewModel_{" +
                "}" + super.toString();
    }

    @Override
    public ErrorModelView buildView(ViewGroup parent) {
        ErrorModelView v = new ErrorModelView(parent.getContext());
        // Fills the parent's width and wraps its content height, since no layout resource supplies
        // these.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(ErrorModelView object, int position) {
        // The bound listener runs after bind, and the check after it fails if that listener
        // changed the model, because the state must still match what was added.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ErrorModelView object, int position) {
        // Fails if the model was changed after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @LayoutRes
    @Override
    public int getDefaultLayout() {
        // No layout resource exists because buildView constructs the view in code; layout(int)
        // below refuses one for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ErrorModelViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ErrorModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ErrorModelViewModel_ onBind(OnModelBoundListener<ErrorModelViewModel_, ErrorModelView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ErrorModelViewModel_ onUnbind(OnModelUnboundListener<ErrorModelViewModel_, ErrorModelView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ErrorModelViewModel_ reset() {
        // Returns the model to its freshly built state with no listeners and no retry callback
        // before the base class resets its own state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.retryClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public ErrorModelViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ErrorModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ErrorModelViewModel_ retryClickListener(
            @Nullable Function0<Unit> retryClickListener) {
        // Records the mutation before storing the callback, so a change made after the model is
        // added can be caught.
        onMutation();
        this.retryClickListener = retryClickListener;
        return this;
    }

    @Nullable
    public Function0<Unit> retryClickListener() {
        return retryClickListener;
    }

    @Override
    public ErrorModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(ErrorModelView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Clears the retry callback so a recycled view does not keep calling this model's
        // listener.
        object.setRetryClickListener(null);
    }

    @Override
    public void bind(ErrorModelView object) {
        super.bind(object);
        // A plain bind always hands the current callback, possibly null, to the view.
        object.setRetryClickListener(retryClickListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(ErrorModelView object, EpoxyModel previousModel) {
        // Diff-aware rebind: when the previous model is not of this type it falls back to a full
        // bind.
        if (!(previousModel instanceof ErrorModelViewModel_)) {
            bind(object);
            return;
        }
        ErrorModelViewModel_ that = (ErrorModelViewModel_) previousModel;
        super.bind(object);
        // Re-sets the callback only when its presence changed, e.g. from null to non-null; a
        // different non-null callback is not pushed to the view here.
        if ((retryClickListener == null) != (that.retryClickListener == null)) {
            object.setRetryClickListener(retryClickListener);
        }
    }

    @Override
    public ErrorModelViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ErrorModelViewModel_, ErrorModelView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ErrorModelViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ErrorModelViewModel_, ErrorModelView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ErrorModelView view) {
        // The model's own listener runs before the base class handles the visibility event.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ErrorModelView view) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row: in a grid with 2 spans it returns 2 whatever its position.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Each id overload delegates to EpoxyModel and returns this typed as ErrorModelViewModel_, so
     * chained calls keep the concrete type.
     */
    @Override
    public ErrorModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ErrorModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ErrorModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ErrorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ErrorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ErrorModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
