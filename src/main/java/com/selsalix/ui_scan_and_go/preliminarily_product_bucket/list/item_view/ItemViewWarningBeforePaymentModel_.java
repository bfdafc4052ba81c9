/*
 * An Epoxy model that creates an ItemViewWarningBeforePayment view in code and holds no data of
 * its own, only optional listeners for bind, unbind and visibility events. A controller adds it
 * with addTo. Epoxy then calls buildView for each new view, handlePreBind, bind and handlePostBind
 * on each bind, and unbind when the view is released. Every listener setter calls onMutation
 * first, so Epoxy's debug validation can flag a change made after the model was added. Equality
 * and hashing look only at whether each listener is set.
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

public class ItemViewWarningBeforePaymentModel_ extends EpoxyModel<ItemViewWarningBeforePayment> implements GeneratedModel<ItemViewWarningBeforePayment>, ItemViewWarningBeforePaymentModelBuilder {
  /**
   * Each of the four listeners is optional, and null means no callback. Only whether a listener is
   * set, not which object it is, feeds equals and hashCode.
   */
  public OnModelBoundListener<ItemViewWarningBeforePaymentModel_, ItemViewWarningBeforePayment> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ItemViewWarningBeforePaymentModel_, ItemViewWarningBeforePayment> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ItemViewWarningBeforePaymentModel_, ItemViewWarningBeforePayment> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ItemViewWarningBeforePaymentModel_, ItemViewWarningBeforePayment> onModelVisibilityChangedListener_epoxyGeneratedModel;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base call registers the model with the controller. This call lets debug validation note
    // the model's state at add time, which gives the checks in handlePreBind and handlePostBind
    // something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ItemViewWarningBeforePaymentModel_)) return false;
    if (!super.equals(o)) return false;
    ItemViewWarningBeforePaymentModel_ that = (ItemViewWarningBeforePaymentModel_) o;
    // Listeners are compared by null-ness only. Two models holding different non-null bound
    // listeners are equal, so passing a fresh lambda on each build does not by itself make Epoxy
    // rebind the row.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This adds 1 for each set listener, in step with equals. For example, with only the bound
    // listener set, the four steps give 31^4 times the base hash plus 31^3, that is plus 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own are printed, so the braces stay empty and the base model's text follows
    // them.
    return "ItemViewWarningBeforePaymentModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void bind(ItemViewWarningBeforePayment object) {
    super.bind(object);
  }

  @Override
  public void bind(ItemViewWarningBeforePayment object, EpoxyModel previousModel) {
    // If the previous model is of another type, there is nothing to diff against, so it falls back
    // to a full bind. Otherwise it still binds fully, because this model has no properties to
    // compare.
    if (!(previousModel instanceof ItemViewWarningBeforePaymentModel_)) {
      bind(object);
      return;
    }
    ItemViewWarningBeforePaymentModel_ that = (ItemViewWarningBeforePaymentModel_) previousModel;
    super.bind(object);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ItemViewWarningBeforePayment object, final int position) {
    // This runs before bind, and validation fails if the model's state changed between being added
    // to the controller and now.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ItemViewWarningBeforePayment object,
      int position) {
    // The bound listener fires after bind has finished, with the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check comes after the listener, so a listener that mutates this model during binding is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ onBind(
      OnModelBoundListener<ItemViewWarningBeforePaymentModel_, ItemViewWarningBeforePayment> listener) {
    // onMutation runs before the field changes, so a model already added to a controller is
    // flagged before its state differs from what was recorded.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ onUnbind(
      OnModelUnboundListener<ItemViewWarningBeforePaymentModel_, ItemViewWarningBeforePayment> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewWarningBeforePaymentModel_, ItemViewWarningBeforePayment> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewWarningBeforePaymentModel_, ItemViewWarningBeforePayment> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemViewWarningBeforePayment object) {
    // The listener is called first and then the base handler, with the same visibility figures.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemViewWarningBeforePayment object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ reset() {
    // All four listeners are cleared before the base reset, so the model can be reused from a
    // blank state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(ItemViewWarningBeforePayment object) {
    // The base unbind runs before the unbound listener, mirroring binding, where the bound
    // listener fires after bind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ layout(@LayoutRes int layoutRes) {
    // The view is always built in code by buildView, so setting a layout resource always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemViewWarningBeforePaymentModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // This always returns the full span count, ignoring position and item count. In a 3-column
    // grid, for example, the row takes all 3 columns.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // A view type of 0 leaves Epoxy to derive the type from the model class, since there is no
    // layout id to use.
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource to report, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ItemViewWarningBeforePayment buildView(ViewGroup parent) {
    ItemViewWarningBeforePayment view = new ItemViewWarningBeforePayment(parent.getContext());
    // The row is as wide as the parent and as tall as its content. MarginLayoutParams leaves room
    // for margins set on the view.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }
}
