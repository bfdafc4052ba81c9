/*
 * Holds the texts and visibility flags for one full-width final-price row and copies them onto an
 * ItemViewFinalPrice view that is built in code. A caller configures the model through chained
 * setters, and each setter calls onMutation before it stores its value. The four text setters also
 * set a bit in assignedFields, and addTo checks those bits. On binding, the stored values go to
 * the view's own setters: all of them on a fresh bind, or only the changed ones when the previous
 * model is of this type. Equality and hashing cover the texts, the flags and whether each listener
 * is present.
 */
package com.selsalix.ui_scan_and_go.preliminarily_product_bucket.list.item_view;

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

public class ItemViewFinalPriceModel_ extends EpoxyModel<ItemViewFinalPrice> implements GeneratedModel<ItemViewFinalPrice>, ItemViewFinalPriceModelBuilder {
  public OnModelBoundListener<ItemViewFinalPriceModel_, ItemViewFinalPrice> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<ItemViewFinalPriceModel_, ItemViewFinalPrice> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ItemViewFinalPriceModel_, ItemViewFinalPrice> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ItemViewFinalPriceModel_, ItemViewFinalPrice> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bits 0, 1, 2 and 7 record that productCount, productSum, discount and totalPrice have been
   * set. The flag setters never touch this set, so the other indices stay clear; 8 is only the
   * initial capacity.
   */
  public final BitSet assignedFields = new BitSet(8);

  @NotNull
  public String productCountText;
  @NotNull
  public String productSumText;
  @NotNull
  public String discountText;
  /**
   * The flags start as false here and go back to false on reset, so they reach the view as false
   * unless a caller sets them.
   */
  public boolean bonusVisible = false;
  public boolean discountVisible = false;
  public boolean finalSumVisible = false;
  public boolean couponsVisible = false;
  @NotNull
  public String totalPriceText;

  /**
   * super.addTo and the debug validation run first, so the required-field check comes after the
   * model has been handed to the controller. Checks go in the order productSum, totalPrice,
   * discount, productCount, and only the first missing one is reported. For example, a model with
   * only totalPrice set fails with the productSum message.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFields.get(1)) {
      throw new IllegalStateException("A value is required for productSum");
    }
    if (!assignedFields.get(7)) {
      throw new IllegalStateException("A value is required for totalPrice");
    }
    if (!assignedFields.get(2)) {
      throw new IllegalStateException("A value is required for discount");
    }
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for productCount");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {  
        return true;
    }

    if (!(o instanceof ItemViewFinalPriceModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemViewFinalPriceModel_ that = (ItemViewFinalPriceModel_) o;
    // Listeners are compared only on whether they are null. Replacing one non-null listener with
    // another does not make two models unequal.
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
    // Texts are compared null-safely because they stay null until their setter runs, and again
    // after reset.
    if (productCountText != null ? !productCountText.equals(that.productCountText) : that.productCountText != null) {
      return false;
    }
    if (productSumText != null ? !productSumText.equals(that.productSumText) : that.productSumText != null) {
      return false;
    }
    if (discountText != null ? !discountText.equals(that.discountText) : that.discountText != null) {
      return false;
    }
    if (bonusVisible != that.bonusVisible) {
      return false;
    }
    if (discountVisible != that.discountVisible) {
      return false;
    }
    if (finalSumVisible != that.finalSumVisible) {
      return false;
    }
    if (couponsVisible != that.couponsVisible) {
      return false;
    }
    if (totalPriceText != null ? !totalPriceText.equals(that.totalPriceText) : that.totalPriceText != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field. Each listener adds 1 or 0 by presence, matching the
    // null-ness test in equals, so equal models always hash equally.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (productCountText != null ? productCountText.hashCode() : 0);
    result = 31 * result + (productSumText != null ? productSumText.hashCode() : 0);
    result = 31 * result + (discountText != null ? discountText.hashCode() : 0);
    result = 31 * result + (bonusVisible ? 1 : 0);
    result = 31 * result + (discountVisible ? 1 : 0);
    result = 31 * result + (finalSumVisible ? 1 : 0);
    result = 31 * result + (couponsVisible ? 1 : 0);
    result = 31 * result + (totalPriceText != null ? totalPriceText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels differ from the field names, and the base class's description is appended after
    // the closing brace.
    return "ItemViewFinalPriceModel_{" +
        "productCount_String=" + productCountText +
        ", productSum_String=" + productSumText +
        ", discount_String=" + discountText +
        ", visibilityBonus_Boolean=" + bonusVisible +
        ", visibilityDiscount_Boolean=" + discountVisible +
        ", visibilityFinalSum_Boolean=" + finalSumVisible +
        ", visibilityCoupons_Boolean=" + couponsVisible +
        ", totalPrice_String=" + totalPriceText +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count it is given, so the row fills a whole line. In a 3-column grid,
    // for example, it spans all 3.
    return totalSpanCount;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder eph, ItemViewFinalPrice object, int position) {
    // Every setter calls onMutation, so a setter call made after addTo is reported here with this
    // message before the view receives values.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ItemViewFinalPrice object, int position) {
    // The bound listener runs before the check, so a listener that changes the model is reported
    // as a change made during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemViewFinalPriceModel_ onBind(
      OnModelBoundListener<ItemViewFinalPriceModel_, ItemViewFinalPrice> listener) {
    // Each setter calls onMutation before it assigns, so the base class can react to a change made
    // after the model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ onUnbind(
      OnModelUnboundListener<ItemViewFinalPriceModel_, ItemViewFinalPrice> listener) {onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewFinalPriceModel_, ItemViewFinalPrice> listener) {onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewFinalPriceModel_, ItemViewFinalPrice> listener) {onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ItemViewFinalPrice object) {
    // Here the user listener is notified before the base class; unbind does the reverse.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemViewFinalPrice object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(ItemViewFinalPrice object) {
    // The base unbind runs first, and only then is the unbound listener told, with the same view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ItemViewFinalPriceModel_ productCount(@NotNull String productCount) {
    // The null check happens at run time because the @NotNull annotation alone does not stop a
    // null argument. Bit 0 is then set, so addTo accepts productCount.
    if (productCount == null) {
      throw new IllegalArgumentException("productCount cannot be null");
    }
    assignedFields.set(0);
    onMutation();
    this.productCountText = productCount;
    return this;
  }

  /**
   * Returns null before productCount has been set or after reset, despite the annotation.
   */
  @NotNull
  public String productCount() {
    return productCountText;
  }

  @Override
  public ItemViewFinalPriceModel_ productSum(@NotNull String productSum) {
    if (productSum == null) {
      throw new IllegalArgumentException("productSum cannot be null");
    }
    assignedFields.set(1);
    onMutation();
    this.productSumText = productSum;
    return this;
  }

  @NotNull
  public String productSum() {
    return productSumText;
  }

  @Override
  public ItemViewFinalPriceModel_ discount(@NotNull String discount) {
    if (discount == null) {
      throw new IllegalArgumentException("discount cannot be null");
    }
    assignedFields.set(2);
    onMutation();
    this.discountText = discount;
    return this;
  }

  @NotNull
  public String discount() {
    return discountText;
  }

  /**
   * The flag setters set no bit, so addTo never requires them; an unset flag is simply false.
   */
  @Override
  public ItemViewFinalPriceModel_ visibilityBonus(boolean visibilityBonus) {
    onMutation();
    this.bonusVisible = visibilityBonus;
    return this;
  }

  public boolean visibilityBonus() {
    return bonusVisible;
  }

  @Override
  public ItemViewFinalPriceModel_ visibilityDiscount(boolean visibilityDiscount) {
    onMutation();
    this.discountVisible = visibilityDiscount;
    return this;
  }

  public boolean visibilityDiscount() {
    return discountVisible;
  }

  @Override
  public ItemViewFinalPriceModel_ visibilityFinalSum(boolean visibilityFinalSum) {
    onMutation();
    this.finalSumVisible = visibilityFinalSum;
    return this;
  }

  public boolean visibilityFinalSum() {
    return finalSumVisible;
  }

  @Override
  public ItemViewFinalPriceModel_ visibilityCoupons(boolean visibilityCoupons) {
    onMutation();
    this.couponsVisible = visibilityCoupons;
    return this;
  }

  public boolean visibilityCoupons() {
    return couponsVisible;
  }

  @Override
  public ItemViewFinalPriceModel_ totalPrice(@NotNull String totalPrice) {
    if (totalPrice == null) {
      throw new IllegalArgumentException("totalPrice cannot be null");
    }
    assignedFields.set(7);
    onMutation();
    this.totalPriceText = totalPrice;
    return this;
  }

  @NotNull
  public String totalPrice() {
    return totalPriceText;
  }

  @Override
  public ItemViewFinalPrice buildView(ViewGroup parent) {
    // The view is created from the parent's context, spans the parent's width and wraps its
    // content's height. MarginLayoutParams leaves room for margins.
    ItemViewFinalPrice view = new ItemViewFinalPrice(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(ItemViewFinalPrice object) {
    // Pushes all eight values every time, whether or not the view already shows them.
    super.bind(object);
    object.productSum(productSumText);
    object.visibilityBonus(bonusVisible);
    object.visibilityCoupons(couponsVisible);
    object.visibilityDiscount(discountVisible);
    object.visibilityFinalSum(finalSumVisible);
    object.totalPrice(totalPriceText);
    object.discount(discountText);
    object.productCount(productCountText);
  }

  @Override
  public void bind(ItemViewFinalPrice object, EpoxyModel previousModel) {
    // A previous model of another type, or a null one, falls back to the full bind.
    if (!(previousModel instanceof ItemViewFinalPriceModel_)) {
      bind(object);
      return;
    }
    ItemViewFinalPriceModel_ that = (ItemViewFinalPriceModel_) previousModel;
    // super.bind is called rather than bind(object), so values are not all pushed and then pushed
    // again selectively.
    super.bind(object);
    // Only values that differ from the previous model reach the view. If totalPrice changed from
    // "10" to "12" and nothing else changed, the only view call is totalPrice("12").
    if (productSumText != null ? !productSumText.equals(that.productSumText) : that.productSumText != null) {
      object.productSum(productSumText);
    }
    if (bonusVisible != that.bonusVisible) {
      object.visibilityBonus(bonusVisible);
    }
    if (couponsVisible != that.couponsVisible) {
      object.visibilityCoupons(couponsVisible);
    }
    if (discountVisible != that.discountVisible) {
      object.visibilityDiscount(discountVisible);
    }
    if (finalSumVisible != that.finalSumVisible) {
      object.visibilityFinalSum(finalSumVisible);
    }
    if (totalPriceText != null ? !totalPriceText.equals(that.totalPriceText) : that.totalPriceText != null) {
      object.totalPrice(totalPriceText);
    }
    if (discountText != null ? !discountText.equals(that.discountText) : that.discountText != null) {
      object.discount(discountText);
    }
    if (productCountText != null ? !productCountText.equals(that.productCountText) : that.productCountText != null) {
      object.productCount(productCountText);
    }
  }

  @Override
  public ItemViewFinalPriceModel_ reset() {
    // Clears the listeners, the required-field bits, the texts and the flags before the base
    // reset. After this, addTo throws again until all four texts are set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedFields.clear();
    this.productCountText = null;
    this.productSumText = null;
    this.discountText = null;
    this.bonusVisible = false;
    this.discountVisible = false;
    this.finalSumVisible = false;
    this.couponsVisible = false;
    this.totalPriceText = null;
    super.reset();
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ hide() {
    // This and the following overrides only delegate to the base class and narrow the return type,
    // so chained calls keep this model's setters available.
    super.hide();
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ id(@Nullable CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemViewFinalPriceModel_ layout(@LayoutRes int layoutRes) {
    // The view comes from buildView rather than from a layout resource, so assigning a layout is
    // rejected.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // This throws too, so nothing can read a layout resource from this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
