/*
 * Adapts a category list item, made of a required name, an optional image URL string and a
 * required keyed click listener, into an Epoxy model for a view that is built in code rather than
 * inflated from a layout. Each setter calls onMutation before changing a field, and the setters
 * for name and click listener also set a bit in requiredFlags_. addTo uses those bits to refuse
 * models that are missing either value. bind pushes the fields into the view, and when it is given
 * a previous model of the same type it only calls the view setters whose values differ. Stored
 * listeners are invoked from the bind, unbind and visibility hooks, and unbind finishes by
 * clearing the view.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.go.category.list;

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

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class GoCategoryListItemSimpleModelViewModel_ extends EpoxyModel<GoCategoryListItemSimpleModelView>
    implements GeneratedModel<GoCategoryListItemSimpleModelView>, GoCategoryListItemSimpleModelViewModelBuilder {
  public OnModelBoundListener<GoCategoryListItemSimpleModelViewModel_, GoCategoryListItemSimpleModelView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<GoCategoryListItemSimpleModelViewModel_, GoCategoryListItemSimpleModelView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<GoCategoryListItemSimpleModelViewModel_, GoCategoryListItemSimpleModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<GoCategoryListItemSimpleModelViewModel_, GoCategoryListItemSimpleModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks that name was set and bit 2 marks that clickListener was set; image's setter sets
   * no bit, so bit 1 stays clear.
   */
  public final BitSet requiredFlags_ = new BitSet(3);

  /**
   * Null until name(String) is called, and again after reset().
   */
  @NotNull
  public String name;

  /**
   * Null is a valid value here, because the setter accepts null and performs no check.
   */
  @Nullable
  public String image = null;

  @NotNull
  public KeyedClickListener clickListener;

  /**
   * The required-value checks run after the model has already been handed to the controller. For
   * example, a model given only a name has bit 0 set but not bit 2, so this method throws with the
   * "setClickListener" message.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!requiredFlags_.get(0)) {
      throw new IllegalStateException("A value is required for setName");
    }
    if (!requiredFlags_.get(2)) {
      throw new IllegalStateException("A value is required for setClickListener");
    }
  }

  /**
   * Listeners are compared only by whether they are set, so two models that hold different
   * non-null listener instances can still be equal. name, image and clickListener are compared by
   * value, with null equal only to null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GoCategoryListItemSimpleModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    GoCategoryListItemSimpleModelViewModel_ that = (GoCategoryListItemSimpleModelViewModel_) o;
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
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener contributes 1 or 0 according to whether it is set, so hashes
   * stay consistent with equality.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GoCategoryListItemSimpleModelViewModel_{" +
        "name_String=" + name +
        ", image_String=" + image +
        ", clickListener_KeyedClickListener=" + clickListener +
        "}" + super.toString();
  }

  /**
   * The view is built from the parent's context with full-width, wrap-height margin layout params,
   * since getDefaultLayout cannot supply a layout resource.
   */
  @Override
  public GoCategoryListItemSimpleModelView buildView(ViewGroup parent) {
    GoCategoryListItemSimpleModelView view = new GoCategoryListItemSimpleModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * This overload handles incremental updates. If the previous model is of another type, it falls
   * back to the full bind. Otherwise it calls only the setters whose field changed. For example,
   * with the same name and listener but an image going from null to "a", only setImage runs.
   */
  @Override
  public void bind(GoCategoryListItemSimpleModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof GoCategoryListItemSimpleModelViewModel_)) {
      bind(object);
      return;
    }
    GoCategoryListItemSimpleModelViewModel_ that = (GoCategoryListItemSimpleModelViewModel_) previousModel;
    super.bind(object);
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      object.setName(name);
    }
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
      object.setClickListener(clickListener);
    }
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      object.setImage(image);
    }
  }

  /**
   * The full bind always sets all three fields in the order name, click listener, image, including
   * a null image.
   */
  @Override
  public void bind(GoCategoryListItemSimpleModelView object) {
    super.bind(object);
    object.setName(name);
    object.setClickListener(clickListener);
    object.setImage(image);
  }

  /**
   * Throws on any call, because the view is created by buildView instead of from a layout
   * resource.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Always takes every span, so in a grid with 3 spans this returns 3 and the item fills its row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns the same view type, 0, for every instance of this model.
   */
  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Each id overload only delegates to EpoxyModel and returns this, so calls can be chained with
   * the setters.
   */
  @Override
  public GoCategoryListItemSimpleModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoCategoryListItemSimpleModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GoCategoryListItemSimpleModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GoCategoryListItemSimpleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoCategoryListItemSimpleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GoCategoryListItemSimpleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  /**
   * Setting a layout is rejected in the same way as getDefaultLayout.
   */
  @Override
  public GoCategoryListItemSimpleModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * A null name throws before the required bit or the field changes. onMutation runs before the
   * assignment, so Epoxy can detect a change made after the model was added.
   */
  @Override
  public GoCategoryListItemSimpleModelViewModel_ name(@NotNull String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    requiredFlags_.set(0);
    onMutation();
    this.name = name;
    return this;
  }

  @NotNull
  public String name() {
    return name;
  }

  /**
   * Optional field, so this setter does no null check and sets no required bit.
   */
  @Override
  public GoCategoryListItemSimpleModelViewModel_ image(@Nullable String image) {
    onMutation();
    this.image = image;
    return this;
  }

  @Nullable
  public String image() {
    return image;
  }

  /**
   * Same order as name(String): null check first, then bit 2, then onMutation, then the
   * assignment.
   */
  @Override
  public GoCategoryListItemSimpleModelViewModel_ clickListener(
      @NotNull KeyedClickListener clickListener) {
    if (clickListener == null) {
      throw new IllegalArgumentException("clickListener cannot be null");
    }
    requiredFlags_.set(2);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @NotNull
  public KeyedClickListener clickListener() {
    return clickListener;
  }

  /**
   * The show and hide overloads delegate to EpoxyModel and return this for chaining.
   */
  @Override
  public GoCategoryListItemSimpleModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GoCategoryListItemSimpleModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GoCategoryListItemSimpleModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each listener setter calls onMutation before storing the listener. Passing null removes the
   * listener, and equals and hashCode then see the change.
   */
  @Override
  public GoCategoryListItemSimpleModelViewModel_ onBind(
      OnModelBoundListener<GoCategoryListItemSimpleModelViewModel_, GoCategoryListItemSimpleModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoCategoryListItemSimpleModelViewModel_ onUnbind(
      OnModelUnboundListener<GoCategoryListItemSimpleModelViewModel_, GoCategoryListItemSimpleModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoCategoryListItemSimpleModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GoCategoryListItemSimpleModelViewModel_, GoCategoryListItemSimpleModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoCategoryListItemSimpleModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GoCategoryListItemSimpleModelViewModel_, GoCategoryListItemSimpleModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GoCategoryListItemSimpleModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Clears the listeners, the required bits and all three fields. After this, addTo throws until
   * name and clickListener are set again.
   */
  @Override
  public GoCategoryListItemSimpleModelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    requiredFlags_.clear();
    name = null;
    image = null;
    clickListener = null;
    super.reset();
    return this;
  }

  /**
   * The bind listener runs first, and the state check comes after it, so a listener that mutates
   * this model triggers the "changed during the bind call" failure.
   */
  @Override
  public void handlePostBind(final GoCategoryListItemSimpleModelView object, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs before binding and catches any mutation made between addTo and the bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GoCategoryListItemSimpleModelView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  /**
   * The unbind listener is called before object.clear(), so the listener still sees the view with
   * the model's data applied.
   */
  @Override
  public void unbind(GoCategoryListItemSimpleModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  /**
   * The stored listener is notified before the superclass handling runs.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      GoCategoryListItemSimpleModelView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * As with the visibility-state hook, the listener receives the visible percentages and pixel
   * sizes before the superclass is called.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoCategoryListItemSimpleModelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
