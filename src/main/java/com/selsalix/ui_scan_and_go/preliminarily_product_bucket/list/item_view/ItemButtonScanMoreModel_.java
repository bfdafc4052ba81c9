/*
 * An Epoxy model that builds the scan-more button view in code and hands it a KeyedClickListener
 * on bind. It also forwards bind, unbind and visibility events to optional callbacks. The listener
 * is required: addListener sets bit 0 of requiredFields, and addTo throws if that bit is clear.
 * Each setter calls onMutation before changing a field, and handlePreBind and handlePostBind check
 * that nothing changed after the model was added. equals and hashCode cover the listener and only
 * whether each callback is present.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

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
import com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.listeners.KeyedClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

public class ItemButtonScanMoreModel_ extends EpoxyModel<ItemButtonScanMore> implements GeneratedModel<ItemButtonScanMore>, ItemButtonScanMoreModelBuilder {
  public OnModelBoundListener<ItemButtonScanMoreModel_, ItemButtonScanMore> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ItemButtonScanMoreModel_, ItemButtonScanMore> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ItemButtonScanMoreModel_, ItemButtonScanMore> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ItemButtonScanMoreModel_, ItemButtonScanMore> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Sized for one required attribute; bit 0 records that addListener was called, and reset clears
   * it.
   */
  public final BitSet requiredFields = new BitSet(1);

  @NotNull
  public KeyedClickListener keyedClickListener;

  public ItemButtonScanMoreModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after the model is registered, so a missing listener fails when the model is added,
    // before any view is bound.
    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for setAddListener");
    }
  }

  @Override
  public ItemButtonScanMoreModel_ addListener(@NotNull KeyedClickListener addListener) {
    // Null is refused here, so the required bit is set only for a real listener.
    if (addListener == null) {
      throw new IllegalArgumentException("addListener cannot be null");
    }
    this.requiredFields.set(0);
    onMutation();
    this.keyedClickListener = addListener;
    return this;
  }

  @NotNull
  public KeyedClickListener addListener() {
    return keyedClickListener;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // buildView creates the view directly, so this method and layout(int) both throw instead of
    // naming a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ItemButtonScanMoreModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemButtonScanMore object,
      final int position) {
    // Throws with this message if a setter ran between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ItemButtonScanMore object) {
    super.bind(object);
    // A full bind always pushes the listener to the view.
    object.setAddListener(keyedClickListener);
  }

  @Override
  public void bind(ItemButtonScanMore object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so this falls back to a full
    // bind.
    if (!(previousModel instanceof ItemButtonScanMoreModel_)) {
      bind(object);
      return;
    }
    ItemButtonScanMoreModel_ that = (ItemButtonScanMoreModel_) previousModel;
    super.bind(object);
    // Sets the listener only when it differs from the previous model's, with null handled on both
    // sides. Example: the same listener in both models means no call; old null and new non-null
    // means it is set.
    if (keyedClickListener != null ? !keyedClickListener.equals(that.keyedClickListener) : that.keyedClickListener != null) {
      object.setAddListener(keyedClickListener);
    }
  }

  @Override
  public ItemButtonScanMore buildView(ViewGroup parent) {
    ItemButtonScanMore v = new ItemButtonScanMore(parent.getContext());
    // The view fills the parent's width and wraps its content height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final ItemButtonScanMore object, final int position) {
    // The bound callback runs after bind. The check that follows then catches any change the
    // callback made to the model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemButtonScanMoreModel_ onBind(
      OnModelBoundListener<ItemButtonScanMoreModel_, ItemButtonScanMore> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ onUnbind(
      OnModelUnboundListener<ItemButtonScanMoreModel_, ItemButtonScanMore> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemButtonScanMoreModel_, ItemButtonScanMore> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemButtonScanMoreModel_, ItemButtonScanMore> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public void unbind(ItemButtonScanMore object) {
    super.unbind(object);
    // The unbound callback runs after the base unbind, and only if one was set.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemButtonScanMore object) {
    // The callback sees the event before the base class handles it.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemButtonScanMore object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Ignores position and item count and takes every span. Example: with 3 spans the button gets
    // 3, a full row.
    return totalSpanCount;
  }

  @Override
  public ItemButtonScanMoreModel_ reset() {
    // Clears the callbacks, the required bit and the listener before the base reset, so the model
    // must get a listener again before addTo.
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    requiredFields.clear();
    this.keyedClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemButtonScanMoreModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    return "ItemButtonScanMoreModel_{"
        + "addListener_KeyedClickListener=" + keyedClickListener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ItemButtonScanMoreModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ItemButtonScanMoreModel_ that = (ItemButtonScanMoreModel_) o;
    // Callbacks are compared only by presence, so replacing one non-null callback with another
    // leaves two models equal.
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
    // The listener itself is compared with equals, null-aware, as in the partial bind.
    if (keyedClickListener != null ? !keyedClickListener.equals(that.keyedClickListener) : that.keyedClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each callback adds 1 or 0, and the listener adds its own hash. Example: base
    // hash h, only onBind set, listener hash k gives ((((h*31+1)*31+0)*31+0)*31+0)*31+k.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (keyedClickListener != null ? keyedClickListener.hashCode() : 0);
    return result;
  }
}
