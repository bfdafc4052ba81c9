/*
 * Describes one full-width Epoxy list row that shows count buttons. It holds a nullable text and a
 * CounterListener, plus optional bind, unbind and visibility callbacks, and applies them to an
 * ItemViewCountSquareButtons view that it builds in code rather than from a layout. Every setter
 * calls onMutation before writing, so the base class can detect changes made after the model was
 * added to a controller. bind pushes both values into the view, the two-argument bind pushes only
 * the values that differ from the previous model, and unbind clears the view's listener. equals
 * and hashCode compare the text by value but compare callbacks only by whether they are set.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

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

public class ItemViewCountSquareButtonsModel_ extends EpoxyModel<ItemViewCountSquareButtons>
        implements GeneratedModel<ItemViewCountSquareButtons>, ItemViewCountSquareButtonsModelBuilder {
    /**
     * The four hook fields are optional. Each is called only when non-null: from handlePostBind,
     * unbind, onVisibilityStateChanged and onVisibilityChanged in that order of declaration.
     */
    public OnModelBoundListener<ItemViewCountSquareButtonsModel_, ItemViewCountSquareButtons> onModelBoundListener_Epoxy;
    public OnModelUnboundListener<ItemViewCountSquareButtonsModel_, ItemViewCountSquareButtons> onModelUnboundListener_Epoxy;
    public OnModelVisibilityStateChangedListener<ItemViewCountSquareButtonsModel_, ItemViewCountSquareButtons> onModelVisibilityStateChangedListener_Epoxy;
    public OnModelVisibilityChangedListener<ItemViewCountSquareButtonsModel_, ItemViewCountSquareButtons> onModelVisibilityChangedListener_Epoxy;
    /**
     * Writing this public field directly skips the onMutation call that text(String) makes, so the
     * change-since-added validation cannot see it.
     */
    @Nullable
    public String text_String = null;
    @Nullable
    public CounterListener listener_CounterListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registering with debug validation lets handlePreBind and handlePostBind later check that
        // the model was not changed after this point.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemViewCountSquareButtonsModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemViewCountSquareButtonsModel_ that = (ItemViewCountSquareButtonsModel_) o;
        // Listeners count only by presence, not identity. Two models whose listeners are different
        // non-null objects still compare equal here.
        if ((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null)) {
            return false;
        }
        if ((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_Epoxy == null) != (that.onModelVisibilityStateChangedListener_Epoxy == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_Epoxy == null) != (that.onModelVisibilityChangedListener_Epoxy == null)) {
            return false;
        }
        // Null-safe value comparison of the text: null matches only null. For example, "2" against
        // null is unequal, and "2" against "2" is equal.
        if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) {
            return false;
        }
        if ((listener_CounterListener == null) != (that.listener_CounterListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals so that equal models hash alike. Each listener adds 1 or 0 for its
        // presence, and the text adds its own hash or 0 when it is null.
        result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (text_String != null ? text_String.hashCode() : 0);
        result = 31 * result + (listener_CounterListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ItemViewCountSquareButtonsModel_{" +
                "text_String=" + text_String +
                ", listener_CounterListener=" + listener_CounterListener +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The view is created in buildView, so no layout resource exists. layout(int) throws for
        // the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Taking every span makes the row fill a whole grid row, for example 4 of 4 spans,
        // whatever the position or item count.
        return totalSpanCount;
    }

    @Override
    public ItemViewCountSquareButtons buildView(ViewGroup parent) {
        ItemViewCountSquareButtons v = new ItemViewCountSquareButtons(parent.getContext());
        // Width matches the parent and height wraps the content, which fits the full-span setting
        // above.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(ItemViewCountSquareButtons object, int position) {
        // The bound callback runs after binding has finished. The validation that follows it
        // catches any change to the model made during bind or by this callback.
        if (onModelBoundListener_Epoxy != null) {
            onModelBoundListener_Epoxy.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ItemViewCountSquareButtons object,
                              final int position) {
        // Throws if the model was changed between addTo and the start of binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ItemViewCountSquareButtonsModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ id(@androidx.annotation.Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ id(@androidx.annotation.Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ id(@androidx.annotation.Nullable CharSequence key1,
                                               @androidx.annotation.Nullable CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ layout(@LayoutRes int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ItemViewCountSquareButtonsModel_ listener(@Nullable CounterListener listener) {
        // onMutation is called before the field is written, so the base class sees the change
        // while the old state is still in place.
        onMutation();
        this.listener_CounterListener = listener;
        return this;
    }

    @Nullable
    public CounterListener listener() {
        return listener_CounterListener;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ onBind(
            OnModelBoundListener<ItemViewCountSquareButtonsModel_, ItemViewCountSquareButtons> listener) {
        onMutation();
        this.onModelBoundListener_Epoxy = listener;
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ onUnbind(
            OnModelUnboundListener<ItemViewCountSquareButtonsModel_, ItemViewCountSquareButtons> listener) {
        onMutation();
        this.onModelUnboundListener_Epoxy = listener;
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ItemViewCountSquareButtonsModel_, ItemViewCountSquareButtons> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_Epoxy = listener;
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ItemViewCountSquareButtonsModel_, ItemViewCountSquareButtons> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_Epoxy = listener;
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ reset() {
        // Clears each field this class declares back to null before the base class resets its own
        // state, so the model can be reused as if empty.
        onModelBoundListener_Epoxy = null;
        onModelUnboundListener_Epoxy = null;
        onModelVisibilityStateChangedListener_Epoxy = null;
        onModelVisibilityChangedListener_Epoxy = null;
        text_String = null;
        listener_CounterListener = null;
        super.reset();
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ spanSizeOverride(@androidx.annotation.Nullable
                                                                     SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ItemViewCountSquareButtonsModel_ text(@Nullable String text) {
        onMutation();
        this.text_String = text;
        return this;
    }

    @Nullable
    public String text() {
        return text_String;
    }

    @Override
    public void unbind(ItemViewCountSquareButtons object) {
        // The unbound callback still sees the view holding its listener. Clearing the listener
        // afterwards stops a recycled view from calling into this model's listener.
        super.unbind(object);
        if (onModelUnboundListener_Epoxy != null) {
            onModelUnboundListener_Epoxy.onModelUnbound(this, object);
        }
        object.setListener(null);
    }

    @Override
    public void bind(ItemViewCountSquareButtons object) {
        // Both values are always applied, nulls included, so a reused view keeps nothing from the
        // model it showed before.
        super.bind(object);
        object.setListener(listener_CounterListener);
        object.setText(text_String);
    }

    @Override
    public void bind(ItemViewCountSquareButtons object, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to compare against, so this
        // falls back to a full bind.
        if (!(previousModel instanceof ItemViewCountSquareButtonsModel_)) {
            bind(object);
            return;
        }
        ItemViewCountSquareButtonsModel_ that = (ItemViewCountSquareButtonsModel_) previousModel;
        super.bind(object);
        // The listener is reapplied only when exactly one of the two models has one. A swap
        // between two non-null listeners leaves the view's current listener in place, which
        // matches how equals treats listeners.
        if ((listener_CounterListener == null) != (that.listener_CounterListener == null)) {
            object.setListener(listener_CounterListener);
        }
        // Text is pushed only when it changes by value. For example, "3" to "4" updates the view,
        // while "3" to "3" does nothing.
        if (text_String != null ? !text_String.equals(that.text_String) : that.text_String != null) {
            object.setText(this.text_String);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ItemViewCountSquareButtons object) {
        // The model's own callback runs before the base class handles the visibility state.
        if (onModelVisibilityStateChangedListener_Epoxy != null) {
            onModelVisibilityStateChangedListener_Epoxy.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, ItemViewCountSquareButtons object) {
        if (onModelVisibilityChangedListener_Epoxy != null) {
            onModelVisibilityChangedListener_Epoxy.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
