/*
 * Describes one full-width SparSearchView row for an Epoxy list, carrying a search query and an
 * optional text-change callback. A controller fills both through the chained setters, and addTo
 * rejects the model if no query was set. When the row is shown, buildView creates the view in
 * code, bind pushes the callback and query into it, and unbind detaches the callback again. equals
 * and hashCode use the query text but only whether each listener is present. So Epoxy's diffing
 * treats two models with the same query and non-null callbacks as unchanged.
 */
package ru.ralvodex.dallavik.ui.core.views;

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

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generated file. Do not modify! */
public class SparSearchViewModel_ extends EpoxyModel<SparSearchView> implements GeneratedModel<SparSearchView>, SparSearchViewModelBuilder {
    /**
     * Optional lifecycle callbacks; each runs only when non-null and counts in equals and hashCode
     * only by whether it is present.
     */
    public OnModelBoundListener<SparSearchViewModel_, SparSearchView> onModelBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<SparSearchViewModel_, SparSearchView> onModelUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<SparSearchViewModel_, SparSearchView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<SparSearchViewModel_, SparSearchView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Tracks which required attributes have been set; bit 0 is set by query(String) and checked in
     * addTo, and the second bit is never touched in this class.
     */
    public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
    /**
     * Required by addTo; it is null only before query(String) is called or after reset.
     */
    @NotNull
    public String query;
    @Nullable
    public Function1<? super String, Unit> textChangedListener;

    /**
     * Starts with no callback and a null query, so the model cannot be added until query(String)
     * is called.
     */
    public SparSearchViewModel_() {
        super();
        this.textChangedListener = null;
    }

    @Override
    @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray", "MismatchedQueryAndUpdateOfCollection"})
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Rejects a model whose query was never set, e.g. a chain of only id(...) and
        // textChangedListener(...) throws IllegalStateException here.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setQuery");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SparSearchViewModel_)) return false;
        if (!super.equals(o)) return false;
        SparSearchViewModel_ that = (SparSearchViewModel_) o;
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
        // The query is the only attribute compared by value, so a changed search string is what
        // makes Epoxy see this row as updated.
        if (query != null ? !query.equals(that.query) : that.query != null) {
            return false;
        }
        return (textChangedListener == null) == (that.textChangedListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 or 0 by presence and the query adds its hash, so
        // models that are equal also hash alike.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (query != null ? query.hashCode() : 0);
        result = 31 * result + (textChangedListener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        return "SparSearchViewModel_{" +
                "query_String=" + query +
                "}" + super.toString();
    }

    @Override
    public SparSearchView buildView(ViewGroup parent) {
        SparSearchView v = new SparSearchView(parent.getContext());
        // Fills the parent's width and wraps its content height, since no layout resource supplies
        // these.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(SparSearchView object, int position) {
        // The bound listener runs after bind, and the check after it fails if that listener
        // changed the model, because the state must still match what was added.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, SparSearchView object, int position) {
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
    public SparSearchViewModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SparSearchViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public SparSearchViewModel_ onBind(OnModelBoundListener<SparSearchViewModel_, SparSearchView> listener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SparSearchViewModel_ onUnbind(OnModelUnboundListener<SparSearchViewModel_, SparSearchView> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SparSearchViewModel_ query(@NotNull String query) {
        // The explicit check enforces the NotNull contract at runtime, since Java callers can
        // still pass null.
        if (query == null) {
            throw new IllegalArgumentException("query cannot be null");
        }
        // Marks the required attribute as present before recording the mutation and storing the
        // value.
        this.assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.query = query;
        return this;
    }

    @NotNull
    public String query() {
        return query;
    }

    @Override
    public SparSearchViewModel_ reset() {
        // Returns the model to its freshly built state, clearing the required-attribute bit as
        // well, so it needs a query again before addTo.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        query = null;
        this.textChangedListener = null;
        super.reset();
        return this;
    }

    @Override
    public SparSearchViewModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SparSearchViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SparSearchViewModel_ textChangedListener(
            @Nullable Function1<? super String, Unit> textChangedListener) {
        onMutation();
        this.textChangedListener = textChangedListener;
        return this;
    }

    @Nullable
    public Function1<? super String, Unit> textChangedListener() {
        return textChangedListener;
    }

    @Override
    public SparSearchViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(SparSearchView object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Detaches the callback so a recycled view does not keep calling this model's listener.
        object.setTextChangedListener(null);
    }

    @Override
    public void bind(SparSearchView object) {
        super.bind(object);
        // The callback is set before the query, and both are applied in full on every plain bind.
        object.setTextChangedListener(textChangedListener);
        object.setQuery(query);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(SparSearchView object, EpoxyModel previousModel) {
        // Diff-aware rebind: when the previous model is not of this type it falls back to a full
        // bind.
        if (!(previousModel instanceof SparSearchViewModel_)) {
            bind(object);
            return;
        }
        SparSearchViewModel_ that = (SparSearchViewModel_) previousModel;
        super.bind(object);
        // Re-sets the callback only when its presence changed, e.g. from null to non-null; a
        // different non-null callback is not pushed to the view here.
        if ((textChangedListener == null) != (that.textChangedListener == null)) {
            object.setTextChangedListener(textChangedListener);
        }
        // The query is re-applied only when its text differs, so rebinding "abc" over "abc" leaves
        // the view untouched.
        if (query != null ? !query.equals(that.query) : that.query != null) {
            object.setQuery(query);
        }
    }

    @Override
    public SparSearchViewModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SparSearchViewModel_, SparSearchView> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SparSearchViewModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SparSearchViewModel_, SparSearchView> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, SparSearchView view) {
        // The model's own listener runs before the base class handles the visibility event.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SparSearchView view) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the whole row: in a grid with 3 spans it returns 3 whatever its position.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Each id overload delegates to EpoxyModel and returns this typed as SparSearchViewModel_, so
     * chained calls keep the concrete type.
     */
    @Override
    public SparSearchViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SparSearchViewModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SparSearchViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SparSearchViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SparSearchViewModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SparSearchViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }
}
