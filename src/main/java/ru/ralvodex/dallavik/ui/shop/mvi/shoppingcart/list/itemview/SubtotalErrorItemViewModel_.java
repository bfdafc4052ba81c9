/*
 * Describes one full-width list row that shows a SubtotalErrorItemView holding a single required
 * minSum string, and pushes that string into the view on bind. A caller chains minSum(...),
 * optional id(...) and listener setters, then calls addTo(controller), which throws if minSum was
 * never set. Each setter calls onMutation() before writing, and the pre- and post-bind hooks
 * re-check that the model was not changed after being added. Equality and hashing cover minSum and
 * whether each listener is present, and bind(view, previousModel) uses the same comparison to skip
 * the view setter when the text is unchanged.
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

public class SubtotalErrorItemViewModel_ extends EpoxyModel<SubtotalErrorItemView>
    implements GeneratedModel<SubtotalErrorItemView>, SubtotalErrorItemViewModelBuilder {
  /**
   * Bit 0 records that minSum(String) has been called; addTo checks it and reset() clears it.
   */
  public final BitSet setFlags = new BitSet(1);

  public OnModelBoundListener<SubtotalErrorItemViewModel_, SubtotalErrorItemView> boundListener;

  public OnModelUnboundListener<SubtotalErrorItemViewModel_, SubtotalErrorItemView> unboundListener;

  public OnModelVisibilityStateChangedListener<SubtotalErrorItemViewModel_, SubtotalErrorItemView> visibilityStateListener;

  public OnModelVisibilityChangedListener<SubtotalErrorItemViewModel_, SubtotalErrorItemView> visibilityListener;

  /**
   * Null until minSum(String) is called, and again after reset().
   */
  @NotNull
  public String minSum;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-value check runs after the model has already been handed to the controller, so
    // a missing minSum surfaces as an IllegalStateException from addTo itself.
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setMinSum");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SubtotalErrorItemViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SubtotalErrorItemViewModel_ that = (SubtotalErrorItemViewModel_) o;
    // Listeners are compared only by presence, not identity: two models whose bound listeners are
    // different non-null objects still count as equal, so swapping one callback instance for
    // another is not seen as a change.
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
    // Null-aware string comparison: "500" against "500" matches, while "500" against null does
    // not.
    if (minSum != null ? !minSum.equals(that.minSum) : that.minSum != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, mirroring the presence check in equals, so models that are equal
    // there also get equal hashes.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (minSum != null ? minSum.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubtotalErrorItemViewModel_{"
        + "minSum_String=" + minSum
        + "}"
        + super.toString();
  }

  @Override
  public SubtotalErrorItemView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context rather than inflated; its width fills
    // the parent and its height wraps the content.
    SubtotalErrorItemView v = new SubtotalErrorItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(SubtotalErrorItemView object, int position) {
    if (boundListener != null) {
      // The bound listener runs before the check, so a listener that changes this model during the
      // bind is caught by the validation that follows.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, SubtotalErrorItemView object, int position) {
    // Catches changes made between addTo and binding, before any value reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SubtotalErrorItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ layout(@LayoutRes int layoutRes) {
    // No layout resource backs this model, so any layout id is rejected outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SubtotalErrorItemViewModel_ minSum(@NotNull String minSum) {
    // Null is rejected before the flag is set, so a failed call leaves the model still counting as
    // missing minSum.
    if (minSum == null) {
      throw new IllegalArgumentException("minSum cannot be null");
    }
    this.setFlags.set(0);
    // onMutation() comes before the write so the base class can refuse a change to a model that is
    // already in a controller.
    onMutation();
    this.minSum = minSum;
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ onBind(
      OnModelBoundListener<SubtotalErrorItemViewModel_, SubtotalErrorItemView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ onUnbind(
      OnModelUnboundListener<SubtotalErrorItemViewModel_, SubtotalErrorItemView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ reset() {
    this.boundListener = null;
    this.unboundListener = null;
    this.visibilityStateListener = null;
    this.visibilityListener = null;
    // With the flag cleared, addTo throws again until minSum(String) is called afresh.
    this.setFlags.clear();
    this.minSum = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(SubtotalErrorItemView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(SubtotalErrorItemView object) {
    super.bind(object);
    // A full bind always pushes minSum, whatever the recycled view showed before.
    object.setMinSum(minSum);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SubtotalErrorItemView object) {
    // The listener hears the change before the base class handles it.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SubtotalErrorItemView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SubtotalErrorItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(SubtotalErrorItemView object, EpoxyModel previousModel) {
    // A previous model of another type gives no value to compare against, so the full bind runs.
    if (!(previousModel instanceof SubtotalErrorItemViewModel_)) {
      bind(object);
      return;
    }
    SubtotalErrorItemViewModel_ that = (SubtotalErrorItemViewModel_) previousModel;
    super.bind(object);
    // Only a changed value reaches the view: previous "500" and new "500" skip setMinSum, while
    // new "750" calls it.
    if (minSum != null ? !minSum.equals(that.minSum) : that.minSum != null) {
      object.setMinSum(minSum);
    }
  }

  public @NotNull String minSum() {
    // Returns null before minSum(String) has been called or after reset().
    return minSum;
  }

  @Override
  public SubtotalErrorItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SubtotalErrorItemViewModel_, SubtotalErrorItemView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SubtotalErrorItemViewModel_, SubtotalErrorItemView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SubtotalErrorItemViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span regardless of position: in a 3-column grid this returns 3, so the row is
    // full width.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns a fixed 0 instead of a layout id, which getDefaultLayout cannot supply for this
    // model.
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
