/*
 * Holds every display attribute of one product row, builds the row view in code and pushes the
 * attributes into it when Epoxy binds. Setters record each change and return the model for
 * chaining, and the required-field bits they set are checked by addTo after registration. On
 * rebind against a previous model of the same class, only attributes whose values differ are
 * pushed to the view, which depends on each attribute type's equals. unbind clears the view, and
 * reset returns every field to its constructor default so the instance can be configured again.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.common.list.model.product;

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

import ru.ralvodex.dallavik.domain.entities.catalog.products.list.ProductItem;
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedListener;

/**
 * Epoxy model for {@link ProductItemModelView}. Bits in {@code setFields} mark which attributes
 * were set: 0 productItem, 2 price, 6 unit, 13 image, 14 alcoholImage.
 */
public class ProductItemModelViewModel_ extends EpoxyModel<ProductItemModelView> implements GeneratedModel<ProductItemModelView>, ProductItemModelViewModelBuilder {
  /**
   * Optional lifecycle and visibility callbacks; equals and hashCode look only at whether each one
   * is null.
   */
  public OnModelBoundListener<ProductItemModelViewModel_, ProductItemModelView> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ProductItemModelViewModel_, ProductItemModelView> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ProductItemModelViewModel_, ProductItemModelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ProductItemModelViewModel_, ProductItemModelView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Capacity 15 covers indices 0 to 14. Besides marking required fields, bits 13 and 14 record
   * which of the two image sources was chosen last.
   */
  public final BitSet setFields = new BitSet(15);
  public ProductItem productItem;

  public String quantity;
  public String price;
  public boolean decrementVisible;
  public boolean incrementVisible;
  public boolean incrementEnabled;
  public String unit;
  public String priceWithoutDiscount;
  public boolean discountAvailable;
  public Boolean isFavorite;
  /**
   * Listeners here enter equals, hashCode and the diff bind through their own equals, so a new
   * listener instance that does not override equals counts as a change on every build.
   */
  public KeyedClickListener favoriteClickListener;
  public Float productRating;
  public KeyedProductItemListener keyedListener;
  public String image;
  public String alcoholImage;

  /**
   * Gives the optional attributes explicit defaults. productItem, price and unit stay null until
   * their setters run, and addTo checks that they did.
   */
  public ProductItemModelViewModel_() {
    quantity = null;
    decrementVisible = false;
    incrementVisible = false;
    incrementEnabled = false;
    priceWithoutDiscount = null;
    discountAvailable = false;
    isFavorite = null;
    favoriteClickListener = null;
    productRating = null;
    keyedListener = null;
    image = null;
    alcoholImage = null;
  }

  @Override
  public void addTo(EpoxyController epoxyController) {
    // Registers the model with the controller first. The required-field checks that follow run in
    // the order price, productItem, unit, so with all three missing the message names setPrice.
    super.addTo(epoxyController);
    addWithDebugValidation(epoxyController);
    if (!setFields.get(2)) {
      throw new IllegalStateException("A value is required for setPrice");
    }

    if (!setFields.get(0)) {
      throw new IllegalStateException("A value is required for setProductItem");
    }

    if (!setFields.get(6)) {
      throw new IllegalStateException("A value is required for setUnit");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ProductItemModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProductItemModelViewModel_ that = (ProductItemModelViewModel_) o;
    // Listeners count only by presence: two models with different non-null bound listeners still
    // compare equal, so a new callback object alone does not mark the row as changed.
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
    // Null-safe comparison: equal when both are null or when equals agrees. The same pattern
    // repeats for every object attribute below.
    if (productItem != null ? !productItem.equals(that.productItem) : that.productItem != null) {
      return false;
    }
    if (quantity != null ? !quantity.equals(that.quantity) : that.quantity != null) {
      return false;
    }
    if (price != null ? !price.equals(that.price) : that.price != null) {
      return false;
    }
    if (decrementVisible != that.decrementVisible) {
      return false;
    }
    if (incrementVisible != that.incrementVisible) {
      return false;
    }
    if (incrementEnabled != that.incrementEnabled) {
      return false;
    }
    if (unit != null ? !unit.equals(that.unit) : that.unit != null) {
      return false;
    }
    if (priceWithoutDiscount != null ? !priceWithoutDiscount.equals(that.priceWithoutDiscount) : that.priceWithoutDiscount != null) {
      return false;
    }
    if (discountAvailable != that.discountAvailable) {
      return false;
    }
    if (isFavorite != null ? !isFavorite.equals(that.isFavorite) : that.isFavorite != null) {
      return false;
    }
    if (favoriteClickListener != null ? !favoriteClickListener.equals(that.favoriteClickListener) : that.favoriteClickListener != null) {
      return false;
    }
    if (productRating != null ? !productRating.equals(that.productRating) : that.productRating != null) {
      return false;
    }
    if (keyedListener != null ? !keyedListener.equals(that.keyedListener) : that.keyedListener != null) {
      return false;
    }
    if (image != null ? !image.equals(that.image) : that.image != null) {
      return false;
    }
    if (alcoholImage != null ? !alcoholImage.equals(that.alcoholImage) : that.alcoholImage != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Listeners and booleans add 1 or 0, and objects add their hashCode or 0 for
    // null, so models that compare equal also hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (productItem != null ? productItem.hashCode() : 0);
    result = 31 * result + (quantity != null ? quantity.hashCode() : 0);
    result = 31 * result + (price != null ? price.hashCode() : 0);
    result = 31 * result + (decrementVisible ? 1 : 0);
    result = 31 * result + (incrementVisible ? 1 : 0);
    result = 31 * result + (incrementEnabled ? 1 : 0);
    result = 31 * result + (unit != null ? unit.hashCode() : 0);
    result = 31 * result + (priceWithoutDiscount != null ? priceWithoutDiscount.hashCode() : 0);
    result = 31 * result + (discountAvailable ? 1 : 0);
    result = 31 * result + (isFavorite != null ? isFavorite.hashCode() : 0);
    result = 31 * result + (favoriteClickListener != null ? favoriteClickListener.hashCode() : 0);
    result = 31 * result + (productRating != null ? productRating.hashCode() : 0);
    result = 31 * result + (keyedListener != null ? keyedListener.hashCode() : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (alcoholImage != null ? alcoholImage.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every attribute with its type suffix, followed by the base model's own description.
    return "ProductItemModelViewModel_{"
        + "productItem_ProductItem=" + productItem
        + ", quantity_String=" + quantity
        + ", price_String=" + price
        + ", decrementVisible_Boolean=" + decrementVisible
        + ", incrementVisible_Boolean=" + incrementVisible
        + ", incrementEnabled_Boolean=" + incrementEnabled
        + ", unit_String=" + unit
        + ", priceWithoutDiscount_String=" + priceWithoutDiscount
        + ", discountAvailable_Boolean=" + discountAvailable
        + ", isFavorite_Boolean=" + isFavorite
        + ", favoriteClickListener_KeyedClickListener=" + favoriteClickListener
        + ", productRating_Float=" + productRating
        + ", keyedListener_KeyedProductItemListener=" + keyedListener
        + ", image_String=" + image
        + ", alcoholImage_String=" + alcoholImage
        + "}"
        + super.toString();
  }

  @Override
  public ProductItemModelView buildView(ViewGroup parent) {
    // Creates the row view in code rather than from a layout. Width fills the parent and height
    // follows the content; MarginLayoutParams allows margins to be applied to the row.
    ProductItemModelView v = new ProductItemModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void unbind(ProductItemModelView object) {
    super.unbind(object);
    // Runs the unbound callback before the view is cleared, so the callback still sees the bound
    // content.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Drops the favorite listener and clears the view, so a recycled view keeps no reference to
    // this row's listener.
    object.setFavoriteClickListener(null);
    object.clear();
  }

  @Override
  public ProductItemModelViewModel_ reset() {
    // Restores the constructor state, including clearing setFields. A reused instance must
    // therefore set productItem, price and unit again before addTo will accept it.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setFields.clear();
    this.productItem = null;
    this.quantity = null;
    this.price = null;
    this.decrementVisible = false;
    this.incrementVisible = false;
    this.incrementEnabled = false;
    this.unit = null;
    this.priceWithoutDiscount = null;
    this.discountAvailable = false;
    this.isFavorite = null;
    this.favoriteClickListener = null;
    this.productRating = null;
    this.keyedListener = null;
    this.image = null;
    this.alcoholImage = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProductItemModelView object) {
    // Calls the custom callback first, then the base handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProductItemModelView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ProductItemModelView object,
      final int position) {
    // Runs before either bind method and fails if the model was altered after addTo recorded its
    // state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ProductItemModelView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound callback runs after all setters have run. The second validation catches a
      // callback or bind step that changed the model during binding.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // useProps comes last, after the attribute setters of either bind path have run, so the view
    // can apply all new values together.
    object.useProps();
  }

  @Override
  public ProductItemModelViewModel_ productItem(@NotNull ProductItem productItem) {
    // The NotNull annotation does not stop a null at runtime, so the check is explicit. The bit is
    // set here so that addTo sees the attribute as supplied.
    if (productItem == null) {
      throw new IllegalArgumentException("productItem cannot be null");
    }
    this.setFields.set(0);
    // onMutation lets the base model reject the edit once the model has been added to a controller
    // with debug validation. Every setter calls it before assigning.
    onMutation();
    this.productItem = productItem;
    return this;
  }

  @NotNull
  public ProductItem productItem() {
    return productItem;
  }

  @Override
  public ProductItemModelViewModel_ quantity(@Nullable String quantity) {
    // Optional attribute: it has no null check and no setFields bit, so it never blocks addTo.
    onMutation();
    this.quantity = quantity;
    return this;
  }

  @Nullable
  public String quantity() {
    return quantity;
  }

  @Override
  public ProductItemModelViewModel_ price(@NotNull String price) {
    if (price == null) {
      throw new IllegalArgumentException("price cannot be null");
    }
    this.setFields.set(2);
    onMutation();
    this.price = price;
    return this;
  }

  @NotNull
  public String price() {
    return price;
  }

  @Override
  public ProductItemModelViewModel_ decrementVisible(boolean decrementVisible) {
    onMutation();
    this.decrementVisible = decrementVisible;
    return this;
  }

  public boolean decrementVisible() {
    return decrementVisible;
  }

  @Override
  public ProductItemModelViewModel_ incrementVisible(boolean incrementVisible) {
    onMutation();
    this.incrementVisible = incrementVisible;
    return this;
  }

  public boolean incrementVisible() {
    return incrementVisible;
  }

  @Override
  public ProductItemModelViewModel_ incrementEnabled(boolean incrementEnabled) {
    onMutation();
    this.incrementEnabled = incrementEnabled;
    return this;
  }

  public boolean incrementEnabled() {
    return incrementEnabled;
  }

  @Override
  public ProductItemModelViewModel_ unit(@NotNull String unit) {
    if (unit == null) {
      throw new IllegalArgumentException("unit cannot be null");
    }
    this.setFields.set(6);
    onMutation();
    this.unit = unit;
    return this;
  }

  @NotNull
  public String unit() {
    return unit;
  }

  @Override
  public ProductItemModelViewModel_ priceWithoutDiscount(@Nullable String priceWithoutDiscount) {
    onMutation();
    this.priceWithoutDiscount = priceWithoutDiscount;
    return this;
  }

  @Nullable
  public String priceWithoutDiscount() {
    return priceWithoutDiscount;
  }

  @Override
  public ProductItemModelViewModel_ discountAvailable(boolean discountAvailable) {
    onMutation();
    this.discountAvailable = discountAvailable;
    return this;
  }

  public boolean discountAvailable() {
    return discountAvailable;
  }

  @Override
  public ProductItemModelViewModel_ isFavorite(@Nullable Boolean isFavorite) {
    onMutation();
    this.isFavorite = isFavorite;
    return this;
  }

  @Nullable
  public Boolean isFavorite() {
    return isFavorite;
  }

  @Override
  public ProductItemModelViewModel_ favoriteClickListener(
      @Nullable KeyedClickListener favoriteClickListener) {
    onMutation();
    this.favoriteClickListener = favoriteClickListener;
    return this;
  }

  @Nullable
  public KeyedClickListener favoriteClickListener() {
    return favoriteClickListener;
  }

  @Override
  public ProductItemModelViewModel_ productRating(@Nullable Float productRating) {
    onMutation();
    this.productRating = productRating;
    return this;
  }

  @Nullable
  public Float productRating() {
    return productRating;
  }

  @Override
  public ProductItemModelViewModel_ keyedListener(
      @Nullable KeyedProductItemListener keyedListener) {
    onMutation();
    this.keyedListener = keyedListener;
    return this;
  }

  @Nullable
  public KeyedProductItemListener keyedListener() {
    return keyedListener;
  }

  @Override
  public ProductItemModelViewModel_ image(@Nullable String image) {
    // Choosing image sets bit 13, clears bit 14 and nulls alcoholImage, so at most one source is
    // marked. Example: alcoholImage("a") then image("b") leaves image "b" and alcoholImage null,
    // and bind calls setImage("b"). image(null) still sets bit 13.
    this.setFields.set(13);
    this.setFields.clear(14);
    alcoholImage  = null;
    onMutation();
    this.image = image;
    return this;
  }

  @Nullable
  public String imageString() {
    return image;
  }

  @Override
  public ProductItemModelViewModel_ alcoholImage(@Nullable String alcoholImage) {
    // Mirrors image(): this sets bit 14, clears bit 13 and drops any image, so the later of the
    // two calls wins.
    this.setFields.set(14);
    this.setFields.clear(13);
    image  = null;
    onMutation();
    this.alcoholImage = alcoholImage;
    return this;
  }

  @Nullable
  public String alcoholImageString() {
    return alcoholImage;
  }

  @Override
  public ProductItemModelViewModel_ onBind(
      OnModelBoundListener<ProductItemModelViewModel_, ProductItemModelView> listener) {
    // Listener setters also call onMutation, because a listener's presence is part of equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductItemModelViewModel_ onUnbind(
      OnModelUnboundListener<ProductItemModelViewModel_, ProductItemModelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductItemModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ProductItemModelViewModel_, ProductItemModelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductItemModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ProductItemModelViewModel_, ProductItemModelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ProductItemModelViewModel_ id(long id) {
    // Each id overload forwards to the base model and narrows the return type, so a chain keeps
    // this class's setters available.
    super.id(id);
    return this;
  }

  @Override
  public ProductItemModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ProductItemModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ProductItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ProductItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ProductItemModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ProductItemModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView and is not inflated, so setting a layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ProductItemModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ProductItemModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ProductItemModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ProductItemModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public void bind(ProductItemModelView object) {
    super.bind(object);
    // The image source follows the setter called last: bit 13 sends image and bit 14 sends
    // alcoholImage.
    if (setFields.get(13)) {
      object.setImage(image);
    } else if (setFields.get(14)) {
      object.setAlcoholImage(alcoholImage);
    } else {
      // With neither bit set, alcoholImage is null unless the public field was assigned directly,
      // so the view is passed null here.
      object.setAlcoholImage(alcoholImage);
    }
    // A full bind pushes every remaining attribute, whether or not it changed.
    object.setIncrementEnabled(incrementEnabled);
    object.setKeyedListener(keyedListener);
    object.setDecrementVisible(decrementVisible);
    object.setDiscountAvailable(discountAvailable);
    object.setFavoriteClickListener(favoriteClickListener);
    object.setPrice(price);
    object.setProductRating(productRating);
    object.setProductItem(productItem);
    object.setPriceWithoutDiscount(priceWithoutDiscount);
    object.setQuantity(quantity);
    object.setIsFavorite(isFavorite);
    object.setUnit(unit);
    object.setIncrementVisible(incrementVisible);
  }

  @Override
  public void bind(ProductItemModelView object, EpoxyModel previousModel) {
    // A previous model of another class, or null, gives nothing to compare against, so the full
    // bind runs.
    if (!(previousModel instanceof ProductItemModelViewModel_)) {
      bind(object);
      return;
    }
    ProductItemModelViewModel_ that = (ProductItemModelViewModel_) previousModel;
    // Calls super.bind and not this.bind, so the full set of setters is skipped and only the
    // differences below are applied.
    super.bind(object);
    // Image diff: if both models chose image, setImage runs only when the value differs; if the
    // previous model chose otherwise, it always runs. Example: previous "a" and current "a" makes
    // no call, while current "b" calls setImage("b").
    if (setFields.get(13)) {
      if (that.setFields.get(13)) {
        if ((image != null) ? !image.equals(that.image) : that.image != null) {
          object.setImage(image);
        }
      } else {
        object.setImage(image);
      }
    } else if (setFields.get(14)) {
      if (that.setFields.get(14)) {
        if ((alcoholImage != null) ? !alcoholImage.equals(that.alcoholImage) : that.alcoholImage != null) {
          object.setAlcoholImage(alcoholImage);
        }
      } else {
        object.setAlcoholImage(alcoholImage);
      }
    } else if (that.setFields.get(13) || that.setFields.get(14)) {
      object.setAlcoholImage(alcoholImage);
    }
    // Each remaining attribute is sent only when it differs from the previous model. For example,
    // incrementEnabled true before and true now makes no call.
    if (incrementEnabled != that.incrementEnabled) {
      object.setIncrementEnabled(incrementEnabled);
    }
    if ((keyedListener != null) ? !keyedListener.equals(that.keyedListener) : that.keyedListener != null) {
      object.setKeyedListener(keyedListener);
    }
    if (decrementVisible != that.decrementVisible) {
      object.setDecrementVisible(decrementVisible);
    }
    if (discountAvailable != that.discountAvailable) {
      object.setDiscountAvailable(discountAvailable);
    }
    // Listener diffs rely on equals, so a new instance without its own equals is sent again on
    // every rebind.
    if ((favoriteClickListener != null) ? !favoriteClickListener.equals(that.favoriteClickListener) : that.favoriteClickListener != null) {
      object.setFavoriteClickListener(favoriteClickListener);
    }
    if ((price != null) ? !price.equals(that.price) : that.price != null) {
      object.setPrice(price);
    }
    if ((productRating != null) ? !productRating.equals(that.productRating) : that.productRating != null) {
      object.setProductRating(productRating);
    }
    if ((productItem != null) ? !productItem.equals(that.productItem) : that.productItem != null) {
      object.setProductItem(productItem);
    }
    if ((priceWithoutDiscount != null) ? !priceWithoutDiscount.equals(that.priceWithoutDiscount) : that.priceWithoutDiscount != null) {
      object.setPriceWithoutDiscount(priceWithoutDiscount);
    }
    if ((quantity != null) ? !quantity.equals(that.quantity) : that.quantity != null) {
      object.setQuantity(quantity);
    }
    if ((isFavorite != null) ? !isFavorite.equals(that.isFavorite) : that.isFavorite != null) {
      object.setIsFavorite(isFavorite);
    }
    if ((unit != null) ? !unit.equals(that.unit) : that.unit != null) {
      object.setUnit(unit);
    }
    if (incrementVisible != that.incrementVisible) {
      object.setIncrementVisible(incrementVisible);
    }
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource backs this model; buildView supplies the view instead.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the full row: in a 2-span grid this returns 2, so each product fills the width unless
    // a span override callback is set.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    // Returns 0 rather than a layout id, because this row has no layout resource.
    return 0;
  }
}
