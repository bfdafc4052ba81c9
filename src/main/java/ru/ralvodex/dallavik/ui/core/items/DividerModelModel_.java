/*
 * Describes one divider row in an Epoxy list whose view, DividerModel, is built in code rather
 * than inflated from a layout. Three resource ids (color, horizontal padding and height) are set
 * through chainable setters, take part in equals and hashCode, and are pushed onto the view in
 * bind. The diffing overload of bind calls only the setters whose values differ from the previous
 * model. Each setter calls onMutation, and the state captured when the model is added to a
 * controller is checked before and after binding. The row always takes the full span of a grid.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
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

public class DividerModelModel_ extends EpoxyModel<DividerModel> implements GeneratedModel<DividerModel>, DividerModelModelBuilder {
  /**
   * Listeners count only by whether they are set in equals and hashCode, so replacing one non-null
   * listener with another does not make the model unequal.
   */
  public OnModelBoundListener<DividerModelModel_, DividerModel> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<DividerModelModel_, DividerModel> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<DividerModelModel_, DividerModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<DividerModelModel_, DividerModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Each resource id starts at 0 in the constructor and returns to 0 in reset; bind passes the
   * stored value to the view without checking it.
   */
  @DimenRes
  public int height;

  @DimenRes
  public int horizontalPadding;

  @ColorRes
  public int color;

  public DividerModelModel_() {
    super();
    this.height = 0;
    this.horizontalPadding = 0;
    this.color = 0;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs before addWithDebugValidation, which records the model against the
    // controller so a later change can be detected.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so any request for a layout resource fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public DividerModelModel_ layout(@LayoutRes int layoutRes) {
    // Setting a layout is rejected too, so calling layout() in a chain throws instead of being
    // ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DividerModelModel_)) return false;
    // Base state comes first, then listeners by null-ness, then the three ids by value, so a
    // change to any id makes the model unequal and leads to a rebind.
    if (!super.equals(o)) return false;
    DividerModelModel_ that = (DividerModelModel_) o;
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
    if (height != that.height) {
      return false;
    }
    if (horizontalPadding != that.horizontalPadding) {
      return false;
    }
    if (color != that.color) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Ids are added as raw ints. If the listener steps leave result at 10, with height 5, padding
    // 3 and color 2, the result goes 315, then 9768, then 302810.
    result = 31 * result + height;
    result = 31 * result + horizontalPadding;
    result = 31 * result + color;
    return result;
  }

  @Override
  public String toString() {
    // The ids print as plain integers, not as resolved resource names.
    return "DividerModelModel_{"
        + "height_Int=" + height
        + ", horizontalPadding_Int=" + horizontalPadding
        + ", color_Int=" + color
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(DividerModel object) {
    super.unbind(object);
    // The base unbind runs first; the unbound listener then gets this model and the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DividerModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DividerModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // When binding in a grid layout, the span size for this view is the full row.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // No layout id exists to act as the view type, so a constant 0 is returned for every instance.
    return 0;
  }

  @Override
  public DividerModelModel_ onBind(
      OnModelBoundListener<DividerModelModel_, DividerModel> listener) {
    // onMutation comes before each listener write so that a change made after the model is added
    // is reported; null clears the listener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DividerModelModel_ onUnbind(
      OnModelUnboundListener<DividerModelModel_, DividerModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DividerModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerModelModel_, DividerModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DividerModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerModelModel_, DividerModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DividerModelModel_ reset() {
    // Listeners and the three ids go back to their constructor values before super.reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    height = 0;
    horizontalPadding = 0;
    color = 0;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DividerModel object,
      final int position) {
    // Fails with this message if the model's state no longer matches what was recorded when it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DividerModel object, int position) {
    // The bound listener fires before the hash check, so a listener that edits this model while
    // binding makes the check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DividerModel object) {
    // Listeners are told before the base class, both here and in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DividerModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DividerModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerModelModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerModelModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DividerModelModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerModelModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public DividerModelModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DividerModelModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DividerModelModel_ color(@ColorRes int color) {
    // Like the listener setters, each id setter calls onMutation before storing, and none of them
    // checks the value.
    onMutation();
    this.color = color;
    return this;
  }

  @ColorRes
  public int color() {
    return color;
  }

  @Override
  public DividerModelModel_ horizontalPadding(@DimenRes int horizontalPadding) {
    onMutation();
    this.horizontalPadding = horizontalPadding;
    return this;
  }

  @DimenRes
  public int horizontalPadding() {
    return horizontalPadding;
  }

  @Override
  public DividerModelModel_ height(@DimenRes int height) {
    onMutation();
    this.height = height;
    return this;
  }

  @DimenRes
  public int height() {
    return height;
  }

  @Override
  public DividerModel buildView(ViewGroup parent) {
    // The view is created from the parent's context. Margin-capable layout params make it match
    // the parent's width and wrap its content in height.
    DividerModel v = new DividerModel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(DividerModel object) {
    // A full bind applies all three ids in the order color, padding, height.
    super.bind(object);
    object.setColor(color);
    object.horizontalPadding(horizontalPadding);
    object.setHeight(height);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(DividerModel object, EpoxyModel previousModel) {
    // If the previous model is of another class there is nothing to compare, so a full bind runs
    // instead.
    if (!(previousModel instanceof DividerModelModel_)) {
      bind(object);
      return;
    }
    DividerModelModel_ that = (DividerModelModel_) previousModel;
    super.bind(object);
    // Only changed ids reach the view. If the previous model had color 7 and height 4 and this one
    // has color 7 and height 6, only setHeight(6) is called; padding is compared the same way.
    if (color != that.color) {
      object.setColor(color);
    }
    if (horizontalPadding != that.horizontalPadding) {
      object.horizontalPadding(horizontalPadding);
    }
    if (height != that.height) {
      object.setHeight(height);
    }
  }
}
