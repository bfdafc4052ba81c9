/*
 * Describes one promo category row in an Epoxy list. It holds the row's name, image, product count
 * and click listener, builds its view in code, and pushes those values into the view on bind.
 * Setters record required values in assignedFlags and call onMutation. addTo refuses the model
 * unless name and clickListener were set, and equals and hashCode decide whether Epoxy treats two
 * models as having the same content. Bind hooks and visibility callbacks forward to optional
 * listeners, and reset returns every field to its starting state.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.category.vertical;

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

public class CategoryListItemPromoModelViewModel_ extends EpoxyModel<CategoryListItemPromoModelView> implements GeneratedModel<CategoryListItemPromoModelView>, CategoryListItemPromoModelViewModelBuilder {
  public OnModelBoundListener<CategoryListItemPromoModelViewModel_, CategoryListItemPromoModelView> boundListener;
  public OnModelUnboundListener<CategoryListItemPromoModelViewModel_, CategoryListItemPromoModelView> unboundListener;
  public OnModelVisibilityStateChangedListener<CategoryListItemPromoModelViewModel_, CategoryListItemPromoModelView> visibilityStateListener;
  public OnModelVisibilityChangedListener<CategoryListItemPromoModelViewModel_, CategoryListItemPromoModelView> visibilityListener;
  // Bit 0: name set, bit 3: clickListener set
  public final BitSet assignedFlags = new BitSet(4);
  /**
   * Optional. It stays null unless image() is called, and bind hands null to the view unchanged.
   */
  @Nullable
  public String image;
  /**
   * Defaults to 0 and has no required flag, so a row whose count was never set binds 0.
   */
  public int productCount;
  /**
   * Marked non-null but starts out null. The flag check in addTo, not this annotation, stops a
   * model without a click listener from being added.
   */
  @NotNull
  public KeyedClickListener clickListener;
  @NotNull
  public String name;

  /**
   * Sets the same defaults that reset restores, so a new model and a reset one hold the same
   * values in their own fields.
   */
  public CategoryListItemPromoModelViewModel_() {
    super();
    this.image = null;
    this.productCount = 0;
  }

  /**
   * Adds the model, then throws IllegalStateException if bit 0 (name) or bit 3 (clickListener) of
   * assignedFlags is unset. image and productCount are optional and are not checked.
   */
  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setName");
    }
    if (!assignedFlags.get(3)) {
      throw new IllegalStateException("A value is required for setClickListener");
    }
  }

  /**
   * Listeners are compared only by whether they are set, so swapping one listener for another
   * leaves two models equal. name, image, productCount and clickListener are compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CategoryListItemPromoModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    CategoryListItemPromoModelViewModel_ that = (CategoryListItemPromoModelViewModel_) o;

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
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      return false;
    }
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      return false;
    }
    if (productCount != that.productCount) {
      return false;
    }
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
      return false;
    }

    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0, so the hash changes when a listener is added or
   * removed but not when one is swapped. Each field is folded in with the usual multiply-by-31
   * step, in a fixed order.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + productCount;
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CategoryListItemPromoModelViewModel_{" +
        "name_String=" + name +
        ", image_String=" + image +
        ", productCount_Int=" + productCount +
        ", clickListener_KeyedClickListener=" + clickListener +
        "}" + super.toString();
  }

  /**
   * Creates the view in code with the parent's full width and a height that wraps its content; no
   * layout resource is used.
   */
  @Override
  public CategoryListItemPromoModelView buildView(ViewGroup parent) {
    CategoryListItemPromoModelView v = new CategoryListItemPromoModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind that sets all four values on the view. The partial bind below falls back to it when
   * there is no comparable previous model.
   */
  @Override
  public void bind(CategoryListItemPromoModelView object) {
    super.bind(object);
    object.setName(name);
    object.setClickListener(clickListener);
    object.setProductCount(productCount);
    object.setImage(image);
  }

  /**
   * Partial bind: when the previous model is of this type, only values that differ are set again.
   * For example, going from productCount 3 to 5 with all else equal calls only setProductCount(5).
   * Any other previous model leads to a full bind.
   */
  @Override
  public void bind(CategoryListItemPromoModelView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CategoryListItemPromoModelViewModel_)) {
      bind(object);
      return;
    }
    CategoryListItemPromoModelViewModel_ that = (CategoryListItemPromoModelViewModel_) previousModel;
    super.bind(object);
    if ((name != null ? !name.equals(that.name) : that.name != null)) {
      object.setName(name);
    }
    if ((clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null)) {
      object.setClickListener(clickListener);
    }
    if (productCount != that.productCount) {
      object.setProductCount(productCount);
    }
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      object.setImage(image);
    }
  }

  /**
   * Notifies the unbound listener first and then calls clear() on the view, so the listener gets
   * the view before it is cleared.
   */
  @Override
  public void unbind(CategoryListItemPromoModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.clear();
  }

  /**
   * Rejects null before touching any state, so a failed call leaves the flag and the field
   * unchanged. Otherwise it sets bit 0 and calls onMutation before the value is stored.
   */
  @Override
  public CategoryListItemPromoModelViewModel_ name(@NotNull String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    assignedFlags.set(0);
    onMutation();
    this.name = name;
    return this;
  }

  @NotNull
  public String name() {
    return name;
  }

  /**
   * Follows the same pattern as name() but sets bit 3, the bit that addTo checks.
   */
  @Override
  public CategoryListItemPromoModelViewModel_ clickListener(@NotNull KeyedClickListener clickListener) {
    if (clickListener == null) {
      throw new IllegalArgumentException("clickListener cannot be null");
    }
    assignedFlags.set(3);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @NotNull
  public KeyedClickListener clickListener() {
    return clickListener;
  }

  /**
   * No null check and no flag, so image can be set back to null at any time.
   */
  @Override
  public CategoryListItemPromoModelViewModel_ image(@Nullable String image) {
    onMutation();
    this.image = image;
    return this;
  }

  @Nullable
  public String image() {
    return image;
  }

  /**
   * Any int is stored, including negative values; no range check is done here.
   */
  @Override
  public CategoryListItemPromoModelViewModel_ productCount(int productCount) {
    onMutation();
    this.productCount = productCount;
    return this;
  }

  public int productCount() {
    return productCount;
  }

  /**
   * The view comes from buildView, so a request for a layout resource throws.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Setting a layout is refused for the same reason.
   */
  @Override
  public CategoryListItemPromoModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * Each listener setter calls onMutation because whether a listener is set counts in equals and
   * hashCode.
   */
  @Override
  public CategoryListItemPromoModelViewModel_ onBind(OnModelBoundListener<CategoryListItemPromoModelViewModel_, CategoryListItemPromoModelView> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public CategoryListItemPromoModelViewModel_ onUnbind(OnModelUnboundListener<CategoryListItemPromoModelViewModel_, CategoryListItemPromoModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public CategoryListItemPromoModelViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CategoryListItemPromoModelViewModel_, CategoryListItemPromoModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public CategoryListItemPromoModelViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CategoryListItemPromoModelViewModel_, CategoryListItemPromoModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  /**
   * Calls this model's own listener before Epoxy's default handling.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, CategoryListItemPromoModelView view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CategoryListItemPromoModelView view) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  /**
   * Always takes the full span count, so in a grid of 2 spans this row uses both and fills a whole
   * line.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  /**
   * Clears assignedFlags along with the values, so after reset the model must be given name and
   * clickListener again before addTo accepts it.
   */
  @Override
  public CategoryListItemPromoModelViewModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    assignedFlags.clear();
    name = null;
    image = null;
    productCount = 0;
    clickListener = null;
    super.reset();
    return this;
  }

  /**
   * The id overloads pass through to EpoxyModel and return this class, so a chain of calls can
   * keep using its own setters.
   */
  @Override
  public CategoryListItemPromoModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CategoryListItemPromoModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CategoryListItemPromoModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoryListItemPromoModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CategoryListItemPromoModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public CategoryListItemPromoModelViewModel_ id(@androidx.annotation.Nullable Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public CategoryListItemPromoModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CategoryListItemPromoModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CategoryListItemPromoModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoryListItemPromoModelViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Throws if the model changed after it was added to the controller and before this bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final CategoryListItemPromoModelView object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The check runs after the bound listener, so it also covers changes made during that callback.
   */
  @Override
  public void handlePostBind(final CategoryListItemPromoModelView object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
