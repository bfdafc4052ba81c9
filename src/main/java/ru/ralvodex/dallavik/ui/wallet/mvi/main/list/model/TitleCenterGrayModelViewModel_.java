/*
 * Epoxy model that shows one title in a TitleCenterGrayModelView built in code, filling the row's
 * width. Each setter records the title or one of four optional callbacks, and calls onMutation
 * first so a change made after the model joined an EpoxyController can be reported. The controller
 * calls addTo, then handlePreBind, bind and handlePostBind when the row is shown, and unbind when
 * it is recycled; visibility events go to the stored listeners. equals and hashCode cover the
 * title and whether each listener is set, and that is what the controller's diff compares.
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
 * Setters return this class rather than the builder interface, so a chain keeps access to every
 * method, including hide, show and getTitle.
 */
public class TitleCenterGrayModelViewModel_ extends EpoxyModel<TitleCenterGrayModelView> implements GeneratedModel<TitleCenterGrayModelView>, TitleCenterGrayModelViewModelBuilder {
    /**
     * Listener fields count only by presence in equals and hashCode. Swapping one non-null
     * listener for another leaves the model equal, so a diff will not rebind the row for that
     * change alone.
     */
    public OnModelBoundListener<TitleCenterGrayModelViewModel_, TitleCenterGrayModelView> bindListener_TitleCenterGrayModelViewModel;

    public OnModelUnboundListener<TitleCenterGrayModelViewModel_, TitleCenterGrayModelView> unbindListener_TitleCenterGrayModelViewModel;

    public OnModelVisibilityStateChangedListener<TitleCenterGrayModelViewModel_, TitleCenterGrayModelView> visibilityStateChangedListener_TitleCenterGrayModelViewModel;

    public OnModelVisibilityChangedListener<TitleCenterGrayModelViewModel_, TitleCenterGrayModelView> visibilityChangedListener_TitleCenterGrayModelViewModel;

    /**
     * Holds the title source that was set last: plain text, a string resource with arguments, or a
     * plural resource. It becomes text only when a Context is supplied, and the null given here is
     * the default while no title is set.
     */
    public StringAttributeData titleData = new StringAttributeData(null);

    /**
     * Adding also records this model's state, which both validateStateHasNotChangedSinceAdded
     * checks later compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The four listener checks compare only null against non-null, to match hashCode. titleData is
     * compared with its own equals, so the stored title sources are compared, not resolved text.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TitleCenterGrayModelViewModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TitleCenterGrayModelViewModel_ that = (TitleCenterGrayModelViewModel_) o;
        if ((bindListener_TitleCenterGrayModelViewModel == null) != (that.bindListener_TitleCenterGrayModelViewModel == null)) {
            return false;
        }
        if ((unbindListener_TitleCenterGrayModelViewModel == null) != (that.unbindListener_TitleCenterGrayModelViewModel == null)) {
            return false;
        }
        if ((visibilityStateChangedListener_TitleCenterGrayModelViewModel == null) != (that.visibilityStateChangedListener_TitleCenterGrayModelViewModel == null)) {
            return false;
        }
        if ((visibilityChangedListener_TitleCenterGrayModelViewModel == null) != (that.visibilityChangedListener_TitleCenterGrayModelViewModel == null)) {
            return false;
        }
        if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds each listener in as 1 or 0 so models that are equal also hash alike. For example,
     * setting only bindListener adds 31^4 = 923521 to the value it would have without that
     * listener; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bindListener_TitleCenterGrayModelViewModel != null ? 1 : 0);
        result = 31 * result + (unbindListener_TitleCenterGrayModelViewModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener_TitleCenterGrayModelViewModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_TitleCenterGrayModelViewModel != null ? 1 : 0);
        result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TitleCenterGrayModelViewModel_{"
                + "title_StringAttributeData=" + titleData
                + "}" + super.toString();
    }

    /**
     * Builds the view in code with full parent width and content height; MarginLayoutParams lets
     * margins be applied later.
     */
    @Override
    public TitleCenterGrayModelView buildView(ViewGroup parent) {
        TitleCenterGrayModelView v = new TitleCenterGrayModelView(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    /**
     * The bind listener runs before the check, so a listener that changes this model during
     * binding is caught by the same validation.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void handlePostBind(final TitleCenterGrayModelView object, int position) {
        if (bindListener_TitleCenterGrayModelViewModel != null) {
            bindListener_TitleCenterGrayModelViewModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Checks, before any binding work, that the model was not changed between addTo and this bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, TitleCenterGrayModelView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TitleCenterGrayModelViewModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Always throws, because the view comes from buildView and there is no layout resource to set.
     */
    @Override
    public TitleCenterGrayModelViewModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * onMutation runs before the field is written, so if it rejects the change the model is left
     * as it was.
     */
    @Override
    public TitleCenterGrayModelViewModel_ onBind(OnModelBoundListener<TitleCenterGrayModelViewModel_, TitleCenterGrayModelView> listener) {
        onMutation();
        this.bindListener_TitleCenterGrayModelViewModel = listener;
        return this;
    }

    @Override
    public TitleCenterGrayModelViewModel_ onUnbind(OnModelUnboundListener<TitleCenterGrayModelViewModel_, TitleCenterGrayModelView> listener) {
        onMutation();
        this.unbindListener_TitleCenterGrayModelViewModel = listener;
        return this;
    }

    /**
     * Clears all four callbacks and the title back to their initial values, then lets the base
     * class reset its own state.
     */
    @Override
    public TitleCenterGrayModelViewModel_ reset() {
        this.bindListener_TitleCenterGrayModelViewModel = null;
        this.unbindListener_TitleCenterGrayModelViewModel = null;
        this.visibilityStateChangedListener_TitleCenterGrayModelViewModel = null;
        this.visibilityChangedListener_TitleCenterGrayModelViewModel = null;
        // A new object holding the null default, the same as a freshly created model has.
        this.titleData = new StringAttributeData(null);
        super.reset();
        return this;
    }

    /**
     * The plural form is chosen from quantity only at bind. For example, quantity 1 and quantity 5
     * may select different forms of pluralRes with the same formatArgs.
     */
    @Override
    public TitleCenterGrayModelViewModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
            Object... formatArgs) {
        onMutation();
        this.titleData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * The base class unbinds first, and then the listener is told that the view no longer belongs
     * to this model.
     */
    @Override
    public void unbind(TitleCenterGrayModelView object) {
        super.unbind(object);
        if (unbindListener_TitleCenterGrayModelViewModel != null) {
            unbindListener_TitleCenterGrayModelViewModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TitleCenterGrayModelViewModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TitleCenterGrayModelViewModel_ show() {
        super.show();
        return this;
    }

    /**
     * Plain text replaces any resource-based title set earlier; null is accepted.
     */
    @Override
    public TitleCenterGrayModelViewModel_ title(@Nullable CharSequence title) {
        onMutation();
        this.titleData.setValue(title);
        return this;
    }

    /**
     * Resolves the title the same way bind does, for callers that need the text without a view. A
     * Context is required because resource titles are turned into text only here.
     */
    @Nullable
    public CharSequence getTitle(Context context) {
        return titleData.toString(context);
    }

    /**
     * Full bind: resolves the title with the view's own Context and always passes it to the view.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void bind(final TitleCenterGrayModelView object) {
        super.bind(object);
        object.setTitle(titleData.toString(object.getContext()));
    }

    /**
     * Rebind used when a row moves from one model to another. A previous model of another class
     * gets a full bind. A previous model of this class lets the view keep its title unless the
     * title source differs; for example, the same resource id and arguments on both models skip
     * setTitle.
     */
    @Override
    public void bind(TitleCenterGrayModelView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof TitleCenterGrayModelViewModel_)) {
            bind(object);
            return;
        }
        TitleCenterGrayModelViewModel_ that = (TitleCenterGrayModelViewModel_) previousModel;
        super.bind(object);
        // Only rebind the title when it differs from the previously bound model
        if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
            object.setTitle(titleData.toString(object.getContext()));
        }
    }

    @Override
    public TitleCenterGrayModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TitleCenterGrayModelViewModel_, TitleCenterGrayModelView> listener) {
        onMutation();
        this.visibilityChangedListener_TitleCenterGrayModelViewModel = listener;
        return this;
    }

    @Override
    public TitleCenterGrayModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TitleCenterGrayModelViewModel_, TitleCenterGrayModelView> listener) {
        onMutation();
        this.visibilityStateChangedListener_TitleCenterGrayModelViewModel = listener;
        return this;
    }

    /**
     * The listener is told first, with this model and the view, and then the base class handles
     * the event; visibility-state changes below follow the same order.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitleCenterGrayModelView object) {
        if (visibilityChangedListener_TitleCenterGrayModelViewModel != null) {
            visibilityChangedListener_TitleCenterGrayModelViewModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TitleCenterGrayModelView object) {
        if (visibilityStateChangedListener_TitleCenterGrayModelViewModel != null) {
            visibilityStateChangedListener_TitleCenterGrayModelViewModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Resource-id title; the text is looked up when the row is bound, so it uses the view's
     * Context.
     */
    @Override
    public TitleCenterGrayModelViewModel_ title(@StringRes int titleRes) {
        onMutation();
        this.titleData.setValue(titleRes);
        return this;
    }

    @Override
    public TitleCenterGrayModelViewModel_ title(@StringRes int titleRes, Object... formatArgs) {
        onMutation();
        this.titleData.setValue(titleRes, formatArgs);
        return this;
    }

    /**
     * Each id overload hands its keys to the base class and returns this model, so a chain keeps
     * this concrete type.
     */
    @Override
    public TitleCenterGrayModelViewModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TitleCenterGrayModelViewModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TitleCenterGrayModelViewModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TitleCenterGrayModelViewModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TitleCenterGrayModelViewModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
        super.id(key1, key2s);
        return this;
    }

    @Override
    public TitleCenterGrayModelViewModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Throws like layout(), because a view built in code has no layout resource to report.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Takes the whole grid row unless a spanSizeOverride callback is set. For example, in a 4-span
     * grid it returns 4.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {

        return totalSpanCount;

    }

    /**
     * Returns a fixed 0 rather than a layout id, because getDefaultLayout has no layout to give.
     */
    @Override
    public int getViewType() {

        return 0;

    }

    /**
     * Stores the callback in the base class; while it is set, it decides the span size instead of
     * getSpanSize.
     */
    @Override
    public TitleCenterGrayModelViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
}
