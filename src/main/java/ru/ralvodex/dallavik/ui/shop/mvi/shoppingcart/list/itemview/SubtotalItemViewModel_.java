/*
 * Describes one full-width list row that shows a SubtotalItemView holding a single required
 * subtotal string. The caller sets subtotal(...) plus optional id(...) and listener hooks, then
 * calls addTo(controller), which throws if subtotal is missing. Every setter calls onMutation()
 * before writing, and handlePreBind and handlePostBind re-check that the model has not changed
 * since it was added. bind(view) always writes the subtotal, while bind(view, previousModel)
 * writes it only when it differs from the previous model of the same type.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview;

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

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;

public class SubtotalItemViewModel_ extends EpoxyModel<SubtotalItemView>
    implements GeneratedModel<SubtotalItemView>, SubtotalItemViewModelBuilder {
  /**
   * Bit 0 is set by subtotal(String), read by addTo and cleared by reset().
   */
  public final BitSet setFlags = new BitSet(1);

  public OnModelBoundListener<SubtotalItemViewModel_, SubtotalItemView> boundListener;

  public OnModelUnboundListener<SubtotalItemViewModel_, SubtotalItemView> unboundListener;

  public OnModelVisibilityStateChangedListener<SubtotalItemViewModel_, SubtotalItemView> visibilityStateListener;

  public OnModelVisibilityChangedListener<SubtotalItemViewModel_, SubtotalItemView> visibilityListener;

  /**
   * Null until subtotal(String) is called, and again after reset().
   */
  @NotNull
  public String subtotal;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check follows the add, so a model without a subtotal is rejected from addTo with an
    // IllegalStateException.
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setSubtotal");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SubtotalItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SubtotalItemViewModel_ that = (SubtotalItemViewModel_) o;
    // Only whether each listener is set takes part in equality; two different non-null bound
    // listeners compare equal, so a new callback object alone does not mark the row as changed.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Same subtotal text means equal: "1 200" and "1 200" pass, "1 200" and null fail.
    if (subtotal != null ? !subtotal.equals(that.subtotal) : that.subtotal != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0 per listener, matching equals, so equal models hash alike.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (subtotal != null ? subtotal.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubtotalItemViewModel_{"
        + "subtotal_String=" + subtotal
        + "}"
        + super.toString();
  }

  @Override
  public SubtotalItemView buildView(ViewGroup parent) {
    // Created directly from the parent's context with full width and content height; no layout
    // file is involved.
    SubtotalItemView v = new SubtotalItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(SubtotalItemView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so any change that listener makes to this model is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SubtotalItemView object, int position) {
    // Checked before binding so a model mutated after addTo never reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SubtotalItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SubtotalItemViewModel_ layout(@LayoutRes int layoutRes) {
    // Rejects every layout id, because this row's view is built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SubtotalItemViewModel_ onBind(
      OnModelBoundListener<SubtotalItemViewModel_, SubtotalItemView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public SubtotalItemViewModel_ onUnbind(
      OnModelUnboundListener<SubtotalItemViewModel_, SubtotalItemView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public SubtotalItemViewModel_ reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    // After this, addTo fails until subtotal(String) is called again.
    this.setFlags.clear();
    this.subtotal = null;
    super.reset();
    return this;
  }

  @Override
  public SubtotalItemViewModel_ subtotal(@NotNull String subtotal) {
    // The null check precedes the flag, so a rejected call never marks subtotal as set.
    if (subtotal == null) {
      throw new IllegalArgumentException("subtotal cannot be null");
    }
    this.setFlags.set(0);
    // Lets the base class refuse the change if the model was already added, before the field is
    // touched.
    onMutation();
    this.subtotal = subtotal;
    return this;
  }

  @Override
  public void unbind(SubtotalItemView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(SubtotalItemView object) {
    super.bind(object);
    // Full bind writes the subtotal unconditionally.
    object.setSubtotal(subtotal);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SubtotalItemView object) {
    // The visibility listener runs before the base class handler.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SubtotalItemView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SubtotalItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SubtotalItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SubtotalItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(SubtotalItemView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so the full bind
    // runs.
    if (!(previousModel instanceof SubtotalItemViewModel_)) {
      bind(object);
      return;
    }
    SubtotalItemViewModel_ that = (SubtotalItemViewModel_) previousModel;
    super.bind(object);
    // Skips the setter when the text is unchanged: previous "1 200" and new "1 200" do nothing,
    // new "1 350" calls setSubtotal.
    if (subtotal != null ? !subtotal.equals(that.subtotal) : that.subtotal != null) {
      object.setSubtotal(subtotal);
    }
  }

  @Override
  public SubtotalItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SubtotalItemViewModel_, SubtotalItemView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public SubtotalItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SubtotalItemViewModel_, SubtotalItemView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  public @NotNull String subtotal() {
    // Returns null before subtotal(String) is called or after reset().
    return subtotal;
  }

  @Override
  public SubtotalItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SubtotalItemViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SubtotalItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SubtotalItemViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SubtotalItemViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SubtotalItemViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: with 2 columns this returns 2.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
