/*
 * Describes one full-width row of the vertical category list: it holds a name, an optional image,
 * a product count and a click listener, and pushes them into a CategoryListItemSimpleModelView
 * built in code. It also passes bind, unbind and visibility events on to optional listeners. Each
 * setter returns this model for chaining and calls onMutation before writing. Name and
 * clickListener are required and tracked in setFlags, so addTo throws unless both were set. The
 * two-model bind uses the same field comparison as equals, so it updates only the values that
 * differ from the model bound before.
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

public class CategoryListItemSimpleModelViewModel_ extends EpoxyModel<CategoryListItemSimpleModelView>
    implements GeneratedModel<CategoryListItemSimpleModelView>, CategoryListItemSimpleModelViewModelBuilder {
  /**
   * Optional; called from handlePostBind after a view is bound. equals and hashCode look only at
   * whether it is null.
   */
  public OnModelBoundListener<CategoryListItemSimpleModelViewModel_, CategoryListItemSimpleModelView> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional; called from unbind after the base unbind and before the view is cleared.
   */
  public OnModelUnboundListener<CategoryListItemSimpleModelViewModel_, CategoryListItemSimpleModelView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional; told of each visibility state change before the base class handles it.
   */
  public OnModelVisibilityStateChangedListener<CategoryListItemSimpleModelViewModel_, CategoryListItemSimpleModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional; receives the visible percentages and pixel sizes before the base class sees them.
   */
  public OnModelVisibilityChangedListener<CategoryListItemSimpleModelViewModel_, CategoryListItemSimpleModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which required setters have run: bit 0 for name and bit 3 for clickListener. addTo
   * reads only these two bits, and reset clears them all.
   */
  public final BitSet setFlags = new BitSet(4);

  /**
   * Required; it can only be set through name(String), which rejects null.
   */
  @NotNull
  public String name;

  /**
   * Optional; it may stay null and is passed to the view as is.
   */
  @Nullable
  public String image;

  /**
   * Stays 0 when never set and returns to 0 after reset.
   */
  public int productCount;

  /**
   * Required; it can only be set through clickListener(KeyedClickListener), which rejects null.
   */
  @NotNull
  public KeyedClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setName");
    }
    if (!setFlags.get(3)) {
      throw new IllegalStateException("A value is required for setClickListener");
    }
  }

  @Nullable
  public String image() {
    return image;
  }

  public int productCount() {
    return productCount;
  }

  @NotNull
  public KeyedClickListener clickListener() {
    return clickListener;
  }

  @NotNull
  public String name() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CategoryListItemSimpleModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    CategoryListItemSimpleModelViewModel_ that = (CategoryListItemSimpleModelViewModel_) o;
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
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (productCount != that.productCount) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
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
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + productCount;
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CategoryListItemSimpleModelViewModel_{"
        + "name_String=" + name
        + ", image_String=" + image
        + ", productCount_Int=" + productCount
        + ", clickListener_KeyedClickListener=" + clickListener
        + "}" + super.toString();
  }

  @Override
  public CategoryListItemSimpleModelView buildView(ViewGroup parent) {
    CategoryListItemSimpleModelView v = new CategoryListItemSimpleModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final CategoryListItemSimpleModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CategoryListItemSimpleModelView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ image(@Nullable String image) {
    onMutation();
    this.image = image;
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ productCount(int productCount) {
    onMutation();
    this.productCount = productCount;
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ clickListener(@NotNull KeyedClickListener clickListener
      ) {
    if (clickListener == null) {
      throw new IllegalArgumentException("clickListener cannot be null");
    }
    setFlags.set(3);
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ name(@NotNull String name) {
    if (name == null) {
      throw new IllegalArgumentException("name cannot be null");
    }
    setFlags.set(0);
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ id(
      @androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ id(
      @androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ id(
      @androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ onBind(
      OnModelBoundListener<CategoryListItemSimpleModelViewModel_, CategoryListItemSimpleModelView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ onUnbind(
      OnModelUnboundListener<CategoryListItemSimpleModelViewModel_, CategoryListItemSimpleModelView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryListItemSimpleModelViewModel_, CategoryListItemSimpleModelView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryListItemSimpleModelViewModel_, CategoryListItemSimpleModelView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setFlags.clear();
    name = null;
    image = null;
    productCount = 0;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(CategoryListItemSimpleModelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.clear();
  }

  @Override
  public void bind(CategoryListItemSimpleModelView object) {
    super.bind(object);
    object.setName(name);
    object.setClickListener(clickListener);
    object.setProductCount(productCount);
    object.setImage(image);
  }

  @Override
  public void bind(CategoryListItemSimpleModelView object, EpoxyModel otherModel) {
    if (!(otherModel instanceof CategoryListItemSimpleModelViewModel_)) {
      bind(object);
      return;
    }
    CategoryListItemSimpleModelViewModel_ that = (CategoryListItemSimpleModelViewModel_) otherModel;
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

  @Override
  public void onVisibilityStateChanged(int visibilityState, CategoryListItemSimpleModelView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CategoryListItemSimpleModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CategoryListItemSimpleModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
