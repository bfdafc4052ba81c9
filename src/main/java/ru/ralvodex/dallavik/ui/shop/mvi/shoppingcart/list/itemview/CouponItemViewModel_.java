/*
 * Holds the state of one coupon row in an Epoxy list and applies it to a CouponItemView built in
 * code. Callers set the coupon text, enabled flag and delete callback through chained setters, and
 * each setter calls onMutation first so that changes made after the model is added are caught.
 * addTo refuses the model unless the coupon was set. At bind time the fields are pushed to the
 * view, either all at once or, when a previous coupon model is given, only those that differ.
 * equals and hashCode drive Epoxy diffing, and reset restores the defaults.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.list.itemview;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Model View to display shopping cart coupon. See {@link CouponItemView}
 */
public class CouponItemViewModel_ extends EpoxyModel<CouponItemView> implements GeneratedModel<CouponItemView>, CouponItemViewModelBuilder {
  /**
   * These are optional lifecycle callbacks, and only their presence, not their identity, counts in
   * equals and hashCode.
   */
  public OnModelBoundListener<CouponItemViewModel_, CouponItemView> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<CouponItemViewModel_, CouponItemView> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<CouponItemViewModel_, CouponItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<CouponItemViewModel_, CouponItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether coupon(...) has been called; addTo checks it and reset clears it.
   */
  public final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  public boolean viewEnabled;

  /**
   * This is null only before coupon(...) is called or after reset, and addTo rejects the model in
   * that state.
   */
  public @NotNull String couponCode;

  /**
   * The view passes a String when it invokes this callback, and it is compared only by whether it
   * is null in equals, hashCode and the diffing bind.
   */
  public @Nullable Function1<? super String, Unit> deleteListener;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model is added, so a model built with only
    // id("c1").enabledView(true) throws here because coupon(...) was never called.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setCoupon");
    }
  }


  @Override
  public CouponItemView buildView(ViewGroup parent) {
    // The view is made in code, so its width fills the parent and its height wraps the content,
    // with no layout resource involved.
    CouponItemView view = new CouponItemView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT));

    return view;
  }

  /**
   * Coupon code
   *
   * @param couponCode Required attribute
   */
  @Override
  public CouponItemViewModel_ coupon(@NotNull String couponCode) {
    // The explicit check matters because Java callers can ignore the annotation, and it runs
    // before the bit is set, so a null argument leaves the coupon marked as unassigned.
    if (couponCode == null) {
      throw new IllegalArgumentException("coupon cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.couponCode = couponCode;
    return this;
  }

  public @NotNull String coupon() {
    return couponCode;
  }

  /**
   * @param deleteListener Optional attribute
   */
  @Override
  public CouponItemViewModel_ deleteListener(@Nullable Function1<? super String, Unit> deleteListener) {
    onMutation();
    this.deleteListener = deleteListener;
    return this;
  }

  public @Nullable Function1<? super String, Unit> deleteListener() {
    return deleteListener;
  }

  /**
   * @param enabledView Optional attribute
   */
  @Override
  public CouponItemViewModel_ enabledView(boolean enabledView) {
    onMutation();
    this.viewEnabled = enabledView;
    return this;
  }

  public boolean enabledView() {
    return viewEnabled;
  }

  @Override
  public CouponItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CouponItemViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CouponItemViewModel_ id(long id, long otherId) {
    super.id(id, otherId);
    return this;
  }

  @Override
  public CouponItemViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CouponItemViewModel_ id(@androidx.annotation.Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public CouponItemViewModel_ id(@androidx.annotation.Nullable CharSequence key, @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CouponItemViewModel_ layout(@LayoutRes int layoutRes) {
    // This model has no layout resource because its view comes from buildView, so setting one is
    // refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CouponItemViewModel_ onBind(
      OnModelBoundListener<CouponItemViewModel_, CouponItemView> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public CouponItemViewModel_ onUnbind(
      OnModelUnboundListener<CouponItemViewModel_, CouponItemView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public CouponItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CouponItemViewModel_, CouponItemView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public CouponItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CouponItemViewModel_, CouponItemView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public CouponItemViewModel_ reset() {
    // Clears the listeners, the required-field bit and all attributes, so after reset addTo throws
    // again until coupon(...) is called.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.couponCode = null;
    this.viewEnabled = false;
    deleteListener = null;
    super.reset();
    return this;
  }

  @Override
  public CouponItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CouponItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CouponItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CouponItemViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CouponItemView object,
      final int position) {
    // Fails, reporting the row position, if any setter ran between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CouponItemView object, int position) {
    // The bound listener runs after the fields are applied, and then the check repeats, so a
    // listener that changes this model triggers the error.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(CouponItemView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Dropping the callback stops a recycled view from calling the delete listener of the model it
    // showed before.
    object.setDeleteListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CouponItemView view) {
    // The caller's listener sees the event before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CouponItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The coupon always spans the full row: in a grid of 3 spans this returns 3, so the coupon
    // never shares a row.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(CouponItemView object) {
    super.bind(object);
    object.setCoupon(couponCode);
    object.setDeleteListener(deleteListener);
    object.setEnabledView(viewEnabled);
  }

  @Override
  public void bind(final CouponItemView object, EpoxyModel previousModel) {
    // Without a previous coupon model there is nothing to compare against, so every field is set.
    if (!(previousModel instanceof CouponItemViewModel_)) {
      bind(object);
      return;
    }
    CouponItemViewModel_ that = (CouponItemViewModel_) previousModel;
    super.bind(object);
    // The coupon text is compared by value, so an old "A" and a new "A" skip setCoupon, while a
    // new "B" calls it.
    if ((couponCode == null ? that.couponCode != null : !couponCode.equals(that.couponCode))) {
      object.setCoupon(couponCode);
    }
    // The listener is set again only when it changes from null to non-null or back, which matches
    // how equals treats it.
    if ((deleteListener == null) != (that.deleteListener == null)) {
      object.setDeleteListener(deleteListener);
    }
    if (viewEnabled != that.viewEnabled) {
      object.setEnabledView(viewEnabled);
    }
  }

  @Override
  public int getViewType() {
    // Returns a fixed type, since this view has no layout id to use.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CouponItemViewModel_)) {
      return false;
    }
    // super.equals compares the base model state, such as the id, before the fields declared here
    // are checked.
    if (!super.equals(o)) {
      return false;
    }
    CouponItemViewModel_ that = (CouponItemViewModel_) o;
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
    if (couponCode == null ? that.couponCode != null : !couponCode.equals(that.couponCode)) {
      return false;
    }
    if (viewEnabled != that.viewEnabled) {
      return false;
    }
    if ((deleteListener == null) != (that.deleteListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term is folded in with the usual factor of 31, and the listeners add only 1 or 0, so
    // two models that differ only in which non-null delete lambda they hold hash and compare as
    // equal.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (couponCode != null ? couponCode.hashCode() : 0);
    result = 31 * result + (viewEnabled ? 1 : 0);
    result = 31 * result + (deleteListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of this text, which shows only the coupon and the enabled flag
    // ahead of the base model's string.
    return "CouponItemViewModel_{"
        + "coupon_String=" + couponCode
        + ", enabledView_Boolean=" + viewEnabled
        + "}"
        + super.toString();
  }
}
