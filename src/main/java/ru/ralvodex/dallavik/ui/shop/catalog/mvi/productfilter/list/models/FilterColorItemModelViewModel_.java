/*
 * Describes one color swatch row for an Epoxy list, with its view created in code instead of
 * inflated from a layout. Setters store the color, checked flag, selection listener and four
 * lifecycle listeners, each calling onMutation before writing. bind copies the stored values onto
 * FilterColorItemModelView, and the two-argument bind copies only values that differ from the
 * previous model. equals and hashCode look only at whether the lifecycle listeners are present,
 * but compare the selection listener with its own equals, so these fields decide whether Epoxy
 * sees a change. The pre-bind and post-bind hooks check that the model was not changed after it
 * was added to a controller.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models;

import android.view.ViewGroup;

import androidx.annotation.ColorInt;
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

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class FilterColorItemModelViewModel_ extends EpoxyModel<FilterColorItemModelView> implements GeneratedModel<FilterColorItemModelView>, FilterColorItemModelViewModelBuilder {
  /**
   * The four lifecycle listeners count only as present or absent in equals and hashCode, so
   * replacing one non-null listener with another does not count as a change.
   */
  public OnModelBoundListener<FilterColorItemModelViewModel_, FilterColorItemModelView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<FilterColorItemModelViewModel_, FilterColorItemModelView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<FilterColorItemModelViewModel_, FilterColorItemModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<FilterColorItemModelViewModel_, FilterColorItemModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Defaults to 0, which is also the value reset restores.
   */
  @ColorInt
  public int color_Int = 0;

  public boolean checked_Boolean = false;

  @Nullable
  public KeyedClickListener itemSelectedListener_KeyedClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add, so the debug checks record this model once it belongs to the
    // controller.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FilterColorItemModelViewModel_)) {
      return false;
    }
    // Base fields are compared first, so two models with different base state never match, even if
    // their swatch fields agree.
    if (!super.equals(o)) {
      return false;
    }
    FilterColorItemModelViewModel_ that = (FilterColorItemModelViewModel_) o;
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
    if (color_Int != that.color_Int) {
      return false;
    }
    if (checked_Boolean != that.checked_Boolean) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, and one null with one non-null is not.
    if (itemSelectedListener_KeyedClickListener != null ? !itemSelectedListener_KeyedClickListener.equals(that.itemSelectedListener_KeyedClickListener) : that.itemSelectedListener_KeyedClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in as result = 31 * result + term, matching the fields used by equals; for
    // example, a checked swatch adds 1 at its step and an unchecked one adds 0.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + color_Int;
    result = 31 * result + (checked_Boolean ? 1 : 0);
    result = 31 * result + (itemSelectedListener_KeyedClickListener != null ? itemSelectedListener_KeyedClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lifecycle listeners are left out of the text, and the base model's text is appended at the
    // end.
    return "FilterColorItemModelViewModel_{"
        + "color_Int=" + color_Int
        + ", checked_Boolean=" + checked_Boolean
        + ", itemSelectedListener_KeyedClickListener=" + itemSelectedListener_KeyedClickListener
        + "}"
        + super.toString();
  }

  @Override
  public FilterColorItemModelView buildView(ViewGroup parent) {
    FilterColorItemModelView v = new FilterColorItemModelView(parent.getContext());
    // Margin layout params let the parent apply margins; the view wraps its content in both
    // directions.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public FilterColorItemModelViewModel_ checked(boolean checked) {
    // onMutation comes before the write so the base class can refuse a change to a model that has
    // already been added, when debug validation is on.
    onMutation();
    this.checked_Boolean = checked;
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ color(@ColorInt int color) {
    onMutation();
    this.color_Int = color;
    return this;
  }

  @Override
  public void handlePostBind(FilterColorItemModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The listener runs before the check, so a listener that changes the model during bind is
      // reported for this position.
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FilterColorItemModelView object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public FilterColorItemModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ itemSelectedListener(
      @Nullable KeyedClickListener itemSelectedListener) {
    onMutation();
    this.itemSelectedListener_KeyedClickListener = itemSelectedListener;
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ layout(@LayoutRes int layoutRes) {
      // Always throws, because buildView constructs the view directly.
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public FilterColorItemModelViewModel_ onBind(
      OnModelBoundListener<FilterColorItemModelViewModel_, FilterColorItemModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ onUnbind(
      OnModelUnboundListener<FilterColorItemModelViewModel_, FilterColorItemModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ reset() {
    // Restores every field to its initial value before the base reset, so a reused model carries
    // no listener or state from before.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.color_Int = 0;
    this.checked_Boolean = false;
    this.itemSelectedListener_KeyedClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(FilterColorItemModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the selection listener so a recycled view does not call back into a model that is no
    // longer bound to it.
    object.setItemSelectedListener(null);
  }

  @Override
  public void bind(FilterColorItemModelView object) {
    super.bind(object);
    // A full bind always sets all three view properties, whatever they held before.
    object.setItemSelectedListener(itemSelectedListener_KeyedClickListener);
    object.setColor(color_Int);
    object.setChecked(checked_Boolean);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FilterColorItemModelView object) {
    // The custom listener sees the event before the base handling.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FilterColorItemModelView object) {
    // Same order as onVisibilityChanged: the custom listener first, then the base handling.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FilterColorItemModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * Plain getters that return the stored values without calling onMutation.
   */
  public boolean checked() {
    return checked_Boolean;
  }

  @ColorInt
  public int color() {
    return color_Int;
  }

  @Nullable
  public KeyedClickListener itemSelectedListener() {
    return itemSelectedListener_KeyedClickListener;
  }

  @Override
  public FilterColorItemModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FilterColorItemModelViewModel_, FilterColorItemModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FilterColorItemModelViewModel_, FilterColorItemModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(FilterColorItemModelView object, EpoxyModel previousModel) {
    // Any other kind of previous model triggers a full bind, since its fields cannot be compared.
    if (!(previousModel instanceof FilterColorItemModelViewModel_)) {
      bind(object);
      return;
    }
    FilterColorItemModelViewModel_ that = (FilterColorItemModelViewModel_) previousModel;
    // Only changed fields reach the view. For example, if the previous model was unchecked and
    // this one is checked with the same color and listener, only setChecked runs.
    super.bind(object);
    if (itemSelectedListener_KeyedClickListener != null ? !itemSelectedListener_KeyedClickListener.equals(that.itemSelectedListener_KeyedClickListener) : that.itemSelectedListener_KeyedClickListener != null) {
      object.setItemSelectedListener(itemSelectedListener_KeyedClickListener);
    }
    if (color_Int != that.color_Int) {
      object.setColor(color_Int);
    }
    if (checked_Boolean != that.checked_Boolean) {
      object.setChecked(checked_Boolean);
    }
  }

  @Override
  public FilterColorItemModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2ArrayOptional) {
    super.id(key1, key2ArrayOptional);
    return this;
  }

  @Override
  public FilterColorItemModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @LayoutRes
  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the whole row, so in a grid of 4 spans the swatch uses all 4.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 because there is no layout resource to serve as the view type.
    return 0;
  }
}
