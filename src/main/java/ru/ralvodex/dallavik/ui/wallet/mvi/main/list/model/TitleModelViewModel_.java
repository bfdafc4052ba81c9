/*
 * Epoxy model that shows one title in a TitleModelView created in code at full row width. Setters
 * store the title or a callback after onMutation, so changes made after addTo can be reported by
 * the state checks around binding. The controller drives addTo, handlePreBind, bind,
 * handlePostBind and unbind, and visibility events reach the stored listeners before the base
 * class. equals and hashCode use the title and whether each listener is present, and that is what
 * the diff compares.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

/**
 * Setters return this class instead of the builder interface, so chained calls keep every method
 * available.
 */
public class TitleModelViewModel_ extends EpoxyModel<TitleModelView> implements GeneratedModel<TitleModelView>, TitleModelViewModelBuilder {
    /**
     * Listener fields matter to equals and hashCode only as set or unset. Replacing a listener
     * with a different non-null one does not make the model unequal, so a diff alone will not
     * rebind the row.
     */
    public OnModelBoundListener<TitleModelViewModel_, TitleModelView> bindListener_TitleModelViewModel;

    public OnModelUnboundListener<TitleModelViewModel_, TitleModelView> unbindListener_TitleModelViewModel;

    public OnModelVisibilityStateChangedListener<TitleModelViewModel_, TitleModelView> visibilityStateChangedListener_TitleModelViewModel;

    public OnModelVisibilityChangedListener<TitleModelViewModel_, TitleModelView> visibilityChangedListener_TitleModelViewModel;

    /**
     * Keeps the last title source given (text, string resource with arguments, or plural resource)
     * and turns it into text only with a Context. The null passed here is the default while no
     * title is set.
     */
    public StringAttributeData titleData = new StringAttributeData(null);

    /**
     * Adding also records the model's state so the later validateStateHasNotChangedSinceAdded
     * calls can detect changes.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Listeners are compared only by null or non-null, matching hashCode. Titles are compared by
     * their stored sources, not by resolved text.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TitleModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TitleModelViewModel_ that = (TitleModelViewModel_) o;
        if ((bindListener_TitleModelViewModel == null) != (that.bindListener_TitleModelViewModel == null)) {
            return false;
        }
        if ((unbindListener_TitleModelViewModel == null) != (that.unbindListener_TitleModelViewModel == null)) {
            return false;
        }
        if ((visibilityStateChangedListener_TitleModelViewModel == null) != (that.visibilityStateChangedListener_TitleModelViewModel == null)) {
            return false;
        }
        if ((visibilityChangedListener_TitleModelViewModel == null) != (that.visibilityChangedListener_TitleModelViewModel == null)) {
            return false;
        }
        if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
            return false;
        }
        return true;
    }

    /**
     * Each listener adds 1 or 0 in its position. For example, having only unbindListener set adds
     * 31^3 = 29791 compared with having no listeners; overflow wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bindListener_TitleModelViewModel != null ? 1 : 0);
        result = 31 * result + (unbindListener_TitleModelViewModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener_TitleModelViewModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_TitleModelViewModel != null ? 1 : 0);
        result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TitleModelViewModel_{"
                + "title_StringAttributeData=" + titleData
                + "}" + super.toString();
    }

    /**
     * The view is made in code with the parent's Context, full width and content height.
     */
    @Override
    public TitleModelView buildView(ViewGroup parent) {
        TitleModelView v = new TitleModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * The listener runs before validation, so changes the listener makes to this model during bind
     * are detected.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void handlePostBind(final TitleModelView object, int position) {
        if (bindListener_TitleModelViewModel != null) {
            bindListener_TitleModelViewModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Detects changes made between addTo and this bind, before the view is touched.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, TitleModelView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TitleModelViewModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Always throws: buildView supplies the view, so no layout resource applies.
     */
    @Override
    public TitleModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * onMutation comes before the write, so a rejected change leaves the field unchanged.
     */
    @Override
    public TitleModelViewModel_ onBind(OnModelBoundListener<TitleModelViewModel_, TitleModelView> listener) {
        onMutation();
        this.bindListener_TitleModelViewModel = listener;
        return this;
    }

    @Override
    public TitleModelViewModel_ onUnbind(OnModelUnboundListener<TitleModelViewModel_, TitleModelView> listener) {
        onMutation();
        this.unbindListener_TitleModelViewModel = listener;
        return this;
    }

    /**
     * Resets this class's fields to their initial values before the base class resets its own.
     */
    @Override
    public TitleModelViewModel_ reset() {
        this.bindListener_TitleModelViewModel = null;
        this.unbindListener_TitleModelViewModel = null;
        this.visibilityStateChangedListener_TitleModelViewModel = null;
        this.visibilityChangedListener_TitleModelViewModel = null;
        this.titleData = new StringAttributeData(null);
        super.reset();
        return this;
    }

    /**
     * quantity selects the plural form only when the title is resolved at bind; formatArgs then
     * fill that form.
     */
    @Override
    public TitleModelViewModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity, Object... formatArgs) {
        onMutation();
        this.titleData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * The base unbind runs first, then the optional listener is notified.
     */
    @Override
    public void unbind(TitleModelView object) {
        super.unbind(object);
        if (unbindListener_TitleModelViewModel != null) {
            unbindListener_TitleModelViewModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TitleModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TitleModelViewModel_ show() {
        super.show();
        return this;
    }

    /**
     * Plain text replaces any resource title set before; null is accepted.
     */
    @Override
    public TitleModelViewModel_ title(@Nullable CharSequence title) {
        onMutation();
        this.titleData.setValue(title);
        return this;
    }

    /**
     * Resolves the title as bind would, for use without a view.
     */
    @Nullable
    public CharSequence getTitle(Context context) {
        return titleData.toString(context);
    }

    /**
     * Full bind: always sets the title text resolved with the view's Context.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void bind(final TitleModelView object) {
        super.bind(object);
        object.setTitle(titleData.toString(object.getContext()));
    }

    /**
     * A previous model of another class forces a full bind. With one of this class, setTitle runs
     * only if the title sources differ, so an unchanged title leaves the view alone.
     */
    @Override
    public void bind(TitleModelView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof TitleModelViewModel_)) {
            bind(object);
            return;
        }
        TitleModelViewModel_ that = (TitleModelViewModel_) previousModel;
        super.bind(object);
        // Only rebind the title when it differs from the previously bound model
        if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
            object.setTitle(titleData.toString(object.getContext()));
        }
    }

    @Override
    public TitleModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TitleModelViewModel_, TitleModelView> listener) {
        onMutation();
        this.visibilityChangedListener_TitleModelViewModel = listener;
        return this;
    }

    @Override
    public TitleModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TitleModelViewModel_, TitleModelView> listener) {
        onMutation();
        this.visibilityStateChangedListener_TitleModelViewModel = listener;
        return this;
    }

    /**
     * Listener first, then the base class; visibility-state changes below use the same order.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitleModelView object) {
        if (visibilityChangedListener_TitleModelViewModel != null) {
            visibilityChangedListener_TitleModelViewModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TitleModelView object) {
        if (visibilityStateChangedListener_TitleModelViewModel != null) {
            visibilityStateChangedListener_TitleModelViewModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * The resource is looked up at bind, using the view's Context.
     */
    @Override
    public TitleModelViewModel_ title(@StringRes int titleRes) {
        onMutation();
        this.titleData.setValue(titleRes);
        return this;
    }

    @Override
    public TitleModelViewModel_ title(@StringRes int titleRes, Object... formatArgs) {
        onMutation();
        this.titleData.setValue(titleRes, formatArgs);
        return this;
    }

    /**
     * Id overloads delegate to the base class and return this model so chains keep this type.
     */
    @Override
    public TitleModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TitleModelViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TitleModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TitleModelViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TitleModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
        super.id(key1, key2s);
        return this;
    }

    @Override
    public TitleModelViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Throws like layout(): a view built in code has no layout resource.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Fills the grid row unless spanSizeOverride is set. For example, in a 3-span grid it returns
     * 3.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {

        return totalSpanCount;

    }

    /**
     * Returns a fixed 0 instead of a layout id, because there is no default layout.
     */
    @Override
    public int getViewType() {

        return 0;

    }

    /**
     * The callback is kept by the base class; while it is set, it decides the span size instead of
     * getSpanSize.
     */
    @Override
    public TitleModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
}
