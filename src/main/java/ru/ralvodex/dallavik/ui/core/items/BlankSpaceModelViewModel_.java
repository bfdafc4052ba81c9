/*
 * Epoxy model for a full-width blank-space row: it creates a BlankSpaceModelView in code and
 * applies a height dimension resource and an optional touch listener to it. Builder-style setters
 * store values and return this for chaining. bind copies the stored values onto the view, and the
 * overload given the previously bound model applies only what differs. equals and hashCode cover
 * the height value and, for listeners, only whether each is set, which lets the adapter tell
 * changed rows apart. Bound callbacks run after binding, and unbinding removes the touch listener
 * from the view.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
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

public class BlankSpaceModelViewModel_ extends EpoxyModel<BlankSpaceModelView>
    implements GeneratedModel<BlankSpaceModelView>, BlankSpaceModelViewModelBuilder {
  /**
   * Optional lifecycle callbacks; handlePostBind, unbind and the two visibility hooks call them
   * only when non-null, and equals and hashCode look only at whether each one is set.
   */
  public OnModelBoundListener<BlankSpaceModelViewModel_, BlankSpaceModelView> onBindListener1;
  public OnModelUnboundListener<BlankSpaceModelViewModel_, BlankSpaceModelView> onUnbindListener2;
  public OnModelVisibilityStateChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> onVisibilityStateChangedListener3;
  public OnModelVisibilityChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> onVisibilityChangedListener4;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Dimension resource id handed to setHeightResId on bind; 0 is both the initial value and what
   * reset restores.
   */
  @DimenRes
  public int heightResId_Int = 0;

  @Nullable
  public View.OnTouchListener touchListener_OnTouchListener = null;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BlankSpaceModelView object,
      final int position) {
    // Compares the model's current state with the state recorded when it was added to the
    // controller, and fails with this message if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final BlankSpaceModelView object, int position) {
    // The bound callback runs after bind has applied every property, and the check that follows
    // catches any change that bind or the callback made to the model.
    if (onBindListener1 != null) {
      onBindListener1.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(BlankSpaceModelView object) {
    super.unbind(object);
    if (onUnbindListener2 != null) {
      onUnbindListener2.onModelUnbound(this, object);
    }
    // The view may be recycled for another row, so the listener this model installed is removed
    // rather than left on it.
    object.setTouchListener(null);
  }

  @Override
  public BlankSpaceModelView buildView(ViewGroup parent) {
    BlankSpaceModelView v = new BlankSpaceModelView(parent.getContext());
    // The row spans the parent's full width and sizes its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(BlankSpaceModelView object) {
    super.bind(object);
    // Full bind: both properties are applied unconditionally, unlike the overload that receives
    // the previous model.
    object.setHeightResId(heightResId_Int);
    object.setTouchListener(touchListener_OnTouchListener);
  }

  /**
   * <p>The height of this blank space</p>
   *
   */
  @Override
  public BlankSpaceModelViewModel_ heightResId(@DimenRes int heightResId) {
    // onMutation lets the base model reject a change once the model has been added, and it runs
    // before the write so a rejected call leaves the old value in place; the other setters below
    // follow the same order.
    onMutation();
    this.heightResId_Int = heightResId;
    return this;
  }


  /**
   * <p>The height of this blank space</p>
   *
   */
  @DimenRes
  public int heightResId() {
    return heightResId_Int;
  }

  @Override
  public BlankSpaceModelViewModel_ touchListener(@Nullable View.OnTouchListener touchListener) {
    onMutation();
    this.touchListener_OnTouchListener = touchListener;
    return this;
  }

  @Nullable
  public View.OnTouchListener touchListener() {
    return touchListener_OnTouchListener;
  }

  /**
   * Each id overload forwards to the base model and returns this typed as the concrete model, so
   * chained calls keep access to heightResId and touchListener.
   */
  @Override
  public BlankSpaceModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BlankSpaceModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BlankSpaceModelViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BlankSpaceModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BlankSpaceModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BlankSpaceModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long key2) {
    super.id(key, key2);
    return this;
  }

  @Override
  public BlankSpaceModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is constructed in buildView rather than inflated, so a layout resource has no
    // meaning here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BlankSpaceModelViewModel_ onBind(
      OnModelBoundListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener) {
    onMutation();
    this.onBindListener1 = listener;
    return this;
  }

  @Override
  public BlankSpaceModelViewModel_ onUnbind(
      OnModelUnboundListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener) {
    onMutation();
    this.onUnbindListener2 = listener;
    return this;
  }

  @Override
  public BlankSpaceModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener3 = listener;
    return this;
  }

  @Override
  public BlankSpaceModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener4 = listener;
    return this;
  }

  @Override
  public BlankSpaceModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count whatever the position, so in a 3-column grid the row takes all
    // 3 columns and sits alone on its line.
    return totalSpanCount;
  }

  @Override
  public BlankSpaceModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BlankSpaceModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BlankSpaceModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BlankSpaceModelView view) {
    // The field is read once into a local, and the user callback runs before the base class
    // handles the new state.
    OnModelVisibilityStateChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener = onVisibilityStateChangedListener3;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BlankSpaceModelView view) {
    OnModelVisibilityChangedListener<BlankSpaceModelViewModel_, BlankSpaceModelView> listener = onVisibilityChangedListener4;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public BlankSpaceModelViewModel_ reset() {
    onBindListener1 = null;
    onUnbindListener2 = null;
    onVisibilityStateChangedListener3 = null;
    onVisibilityChangedListener4 = null;
    heightResId_Int = 0;
    touchListener_OnTouchListener = null;
    // Fields go back to their declared defaults before the base class resets its own state.
    super.reset();
    return this;
  }

  @Override
  public void bind(final BlankSpaceModelView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof BlankSpaceModelViewModel_)) {
      bind(object);
      return;
    }
    BlankSpaceModelViewModel_ that = (BlankSpaceModelViewModel_) previousModel;
    super.bind(object);
    // Only changed values reach the view; for example, if both models hold the same height
    // resource, setHeightResId is skipped.
    if (heightResId_Int != that.heightResId_Int) {
      object.setHeightResId(heightResId_Int);
    }
    if ((touchListener_OnTouchListener == null) != (that.touchListener_OnTouchListener == null)) {
      object.setTouchListener(touchListener_OnTouchListener);
    }
  }

  @Override
  public int getViewType() {
    // Returns 0 for every instance, so no field affects the view type reported to the adapter.
    return 0;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BlankSpaceModelViewModel_)) return false;
    // The base comparison runs first; after it, listeners are compared only by presence, so two
    // different non-null touch listeners leave the models equal.
    if (!super.equals(o)) return false;
    BlankSpaceModelViewModel_ that = (BlankSpaceModelViewModel_) o;
    if ((onBindListener1 == null) != (that.onBindListener1 == null)) {
      return false;
    }
    if ((onUnbindListener2 == null) != (that.onUnbindListener2 == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener3 == null) != (that.onVisibilityStateChangedListener3 == null)) {
      return false;
    }
    if ((onVisibilityChangedListener4 == null) != (that.onVisibilityChangedListener4 == null)) {
      return false;
    }
    if (heightResId_Int != that.heightResId_Int) {
      return false;
    }
    if ((touchListener_OnTouchListener == null) != (that.touchListener_OnTouchListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener folds in as 1 or 0 using the multiplier 31; with base hash h, no listeners and
    // height resource 7, the result is h·31^6 + 7·31.
    result = 31 * result + (onBindListener1 != null ? 1 : 0);
    result = 31 * result + (onUnbindListener2 != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener3 != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener4 != null ? 1 : 0);
    result = 31 * result + heightResId_Int;
    result = 31 * result + (touchListener_OnTouchListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the height id and the touch listener's own string form; the four lifecycle callbacks
    // are left out.
    return "BlankSpaceModelViewModel_{" +
        "heightResId_Int=" + heightResId_Int +
        ", touchListener_OnTouchListener=" + touchListener_OnTouchListener +
        "}" + super.toString();
  }
}
