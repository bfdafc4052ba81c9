/*
 * Epoxy model for one FilterTextModelView row, carrying a title, a content string, a clear-button
 * visibility flag and two click listeners, each set through chained setters from
 * FilterTextModelViewModelBuilder. A controller adds it with addTo, which rejects the model unless
 * both title and content were set. Epoxy then builds the view in code and binds every field onto
 * it, and on later updates pushes only the properties that differ from the previous model. The
 * setFields bits record which required setters ran, and reset clears them along with every field.
 * Listener fields count in equals, hashCode and diff binding only by whether they are null.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.productfilter.list.models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FilterTextModelViewModel_ extends EpoxyModel<FilterTextModelView>
    implements GeneratedModel<FilterTextModelView>, FilterTextModelViewModelBuilder {
  /**
   * Optional callback run from handlePostBind after the view has its properties; like the other
   * three listener fields below, equals compares it only by null-ness.
   */
  public OnModelBoundListener<FilterTextModelViewModel_, FilterTextModelView> onBindListener;

  public OnModelUnboundListener<FilterTextModelViewModel_, FilterTextModelView> onUnbindListener;

  public OnModelVisibilityStateChangedListener<FilterTextModelViewModel_, FilterTextModelView> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<FilterTextModelViewModel_, FilterTextModelView> onVisibilityChangedListener;

  // Bit 0: title set, bit 2: content set.
  public final BitSet setFields = new BitSet(5);

  @NotNull
  public String title;

  /**
   * Starts false and reset restores false, so bind passes false to setClearButtonVisible unless
   * clearButtonVisible(true) was called.
   */
  public boolean clearButtonVisible = false;

  @NotNull
  public String content;

  @Nullable
  public View.OnClickListener itemClickListener = null;

  @Nullable
  public View.OnClickListener clearButtonClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and before the required-field checks below.
    addWithDebugValidation(controller);

    // Content is checked before title, so a model missing both fails with the content message; a
    // model given only a title throws "A value is required for setContent".
    if (!setFields.get(2)) {
      throw new IllegalStateException("A value is required for setContent");
    }
    if (!setFields.get(0)) {
      throw new IllegalStateException("A value is required for setTitle");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FilterTextModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    FilterTextModelViewModel_ that = (FilterTextModelViewModel_) o;
    // Listeners are compared by presence, not identity: two models with equal text and flag but
    // different non-null listeners are equal, so Epoxy's diff sees no change between them.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (clearButtonVisible != that.clearButtonVisible) {
      return false;
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      return false;
    }
    if ((clearButtonClickListener == null) != (that.clearButtonClickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike: each listener adds 1 or 0, strings add their
    // hashCode or 0, and each step multiplies the running value by 31 first.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clearButtonVisible ? 1 : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (itemClickListener != null ? 1 : 0);
    result = 31 * result + (clearButtonClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FilterTextModelViewModel_{"
        + "title_String=" + title
        + ", clearButtonVisible_Boolean=" + clearButtonVisible
        + ", content_String=" + content
        + ", itemClickListener_OnClickListener=" + itemClickListener
        + ", clearButtonClickListener_OnClickListener=" + clearButtonClickListener
        + "}"
        + super.toString();
  }

  @Override
  public FilterTextModelView buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource; its width matches the
    // parent and its height wraps its content.
    FilterTextModelView v = new FilterTextModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always claims every span, so in a grid with totalSpanCount 3 this returns 3 whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public FilterTextModelViewModel_ clearButtonVisible(boolean clearButtonVisible) {
    // Every setter calls onMutation before writing, so Epoxy's change check runs before the field
    // holds the new value.
    onMutation();
    this.clearButtonVisible = clearButtonVisible;
    return this;
  }

  public boolean clearButtonVisible() {
    return clearButtonVisible;
  }

  @Override
  public FilterTextModelViewModel_ content(@NotNull String content) {
    // Null is rejected before setFields or the field is touched, so a failed call leaves the model
    // unchanged.
    if (content == null) {
      throw new IllegalArgumentException("content cannot be null");
    }
    // Marks the required content as supplied; addTo throws unless this bit is set.
    setFields.set(2);
    onMutation();
    this.content = content;
    return this;
  }

  @NotNull
  public String content() {
    return content;
  }

  @Override
  public FilterTextModelViewModel_ itemClickListener(@Nullable View.OnClickListener itemClickListener) {
    onMutation();
    this.itemClickListener = itemClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener itemClickListener() {
    return itemClickListener;
  }

  @Override
  public FilterTextModelViewModel_ clearButtonClickListener(@Nullable View.OnClickListener clearButtonClickListener) {
    onMutation();
    this.clearButtonClickListener = clearButtonClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener clearButtonClickListener() {
    return clearButtonClickListener;
  }

  @Override
  public FilterTextModelViewModel_ itemClickListener(@Nullable OnModelClickListener<FilterTextModelViewModel_, FilterTextModelView> itemClickListener) {
    onMutation();
    // A null argument clears the listener; otherwise the model-aware callback is wrapped so the
    // view receives a plain View.OnClickListener.
    if (itemClickListener == null) {
      this.itemClickListener = null;
    } else {
      this.itemClickListener = new WrappedEpoxyModelClickListener<>(itemClickListener);
    }
    return this;
  }

  @Override
  public FilterTextModelViewModel_ clearButtonClickListener(@Nullable OnModelClickListener<FilterTextModelViewModel_, FilterTextModelView> clearButtonClickListener) {
    onMutation();
    // Same wrapping as the item listener overload; it replaces any listener set through the
    // View.OnClickListener overload.
    if (clearButtonClickListener == null) {
      this.clearButtonClickListener = null;
    } else {
      this.clearButtonClickListener = new WrappedEpoxyModelClickListener<>(clearButtonClickListener);
    }
    return this;
  }

  @Override
  public FilterTextModelViewModel_ title(@NotNull String title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    // Marks the required title as supplied; addTo checks this bit after content.
    setFields.set(0);
    onMutation();
    this.title = title;
    return this;
  }

  @NotNull
  public String title() {
    return title;
  }

  @Override
  public FilterTextModelViewModel_ onBind(OnModelBoundListener<FilterTextModelViewModel_, FilterTextModelView> listener) {
    // Registering any of the four lifecycle listeners counts as a mutation like the property
    // setters.
    onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public FilterTextModelViewModel_ onUnbind(OnModelUnboundListener<FilterTextModelViewModel_, FilterTextModelView> listener) {
    onMutation();
    this.onUnbindListener = listener;
    return this;
  }

  @Override
  public FilterTextModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FilterTextModelViewModel_, FilterTextModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public FilterTextModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<FilterTextModelViewModel_, FilterTextModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FilterTextModelView view) {
    // The registered listener runs before the superclass handles the visibility state.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FilterTextModelView view) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public FilterTextModelViewModel_ reset() {
    onBindListener = null;
    onUnbindListener = null;
    onVisibilityStateChangedListener = null;
    onVisibilityChangedListener = null;
    // Clearing the bits means a reset model fails addTo until title and content are set again.
    setFields.clear();
    title = null;
    clearButtonVisible = false;
    content = null;
    itemClickListener = null;
    clearButtonClickListener = null;
    // Own fields are cleared first, then the superclass resets its shared state.
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FilterTextModelView view, final int position) {
    // Throws if any field changed after the model was added to the controller, before any property
    // reaches the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FilterTextModelView object, int position) {
    // Order matters: the bind listener runs first, the check after it catches any mutation the
    // listener made, and setup runs last once every property is already on the view.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setup();
  }

  @Override
  public FilterTextModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is always built in code by buildView, so a layout resource cannot be assigned.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public FilterTextModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public FilterTextModelViewModel_ id(long id) {
    // Each id, show and hide overload delegates to EpoxyModel and returns this typed as the
    // subclass, so chaining can continue with this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public FilterTextModelViewModel_ id(
      @androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FilterTextModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FilterTextModelViewModel_ id(
      @androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FilterTextModelViewModel_ id(
      @androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FilterTextModelViewModel_ id(
      @androidx.annotation.Nullable CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FilterTextModelViewModel_ show(boolean show) {
    // Visibility toggles go to the superclass and return the concrete type for chaining.
    super.show(show);
    return this;
  }

  @Override
  public FilterTextModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FilterTextModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void unbind(FilterTextModelView object) {
    // After the superclass and the unbind listener run, both click listeners are set to null on
    // the view.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    // Drop click listeners so the recycled view keeps no reference to this model.
    object.setItemClickListener(null);
    object.setClearButtonClickListener(null);
  }

  @Override
  public void bind(FilterTextModelView object) {
    // Full bind pushes all five properties, used for a fresh view or when the previous model is of
    // another class.
    super.bind(object);
    object.setContent(content);
    object.setItemClickListener(itemClickListener);
    object.setTitle(title);
    object.setClearButtonClickListener(clearButtonClickListener);
    object.setClearButtonVisible(clearButtonVisible);
  }

  @Override
  @SuppressWarnings({ "unchecked", "EqualsReplaceableByObjectsCall" })
  public void bind(FilterTextModelView object, EpoxyModel previousModel) {
    // A previous model of another type has nothing comparable, so every property is bound.
    if (!(previousModel instanceof FilterTextModelViewModel_)) {
      bind(object);
      return;
    }
    FilterTextModelViewModel_ that = (FilterTextModelViewModel_) previousModel;
    super.bind(object);
    // Only differing properties reach the view: previous content "a" and new content "b" with an
    // equal title calls setContent alone.
    if ((content != null ? !content.equals(that.content) : that.content != null)) {
      object.setContent(content);
    }
    // A listener is re-set only when it switches between null and non-null; swapping one non-null
    // listener for another calls nothing, matching equals.
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      object.setItemClickListener(itemClickListener);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title);
    }
    if ((clearButtonClickListener == null) != (that.clearButtonClickListener == null)) {
      object.setClearButtonClickListener(clearButtonClickListener);
    }
    // The flag is pushed only when it flips, say from false to true.
    if (clearButtonVisible != that.clearButtonVisible) {
      object.setClearButtonVisible(clearButtonVisible);
    }
  }
}
