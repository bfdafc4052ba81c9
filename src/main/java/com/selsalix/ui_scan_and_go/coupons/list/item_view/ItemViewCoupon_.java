/*
 * Extends ItemViewCoupon as an Epoxy list model for one coupon row. Fluent setters store the
 * background, url, label, end-date text, discount, click flag and listener in the parent class and
 * return this for chaining. Four public fields hold optional bound, unbound and visibility
 * listeners. equals and hashCode cover all of these, which lets Epoxy's model diffing decide when
 * a row must be rebound. Each property setter calls onMutation first, and handlePreBind and
 * handlePostBind check that the model has not changed since it was added to a controller, so all
 * setting must finish before addTo.
 */
package com.selsalix.ui_scan_and_go.coupons.list.item_view;

import android.view.ViewParent;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selsalix.ui_scan_and_go.coupons.list.ProductBucketCouponsEpoxyController;

/**
 * Epoxy model for ItemViewCoupon with builder setters and listener hooks.
 */
public class ItemViewCoupon_ extends ItemViewCoupon
    implements GeneratedModel<ItemViewCoupon.Holder>, ItemViewCouponBuilder {
  /**
   * These four listener fields take part in equals and hashCode only through whether they are set,
   * not through which object they hold.
   */
  public OnModelBoundListener<ItemViewCoupon_, ItemViewCoupon.Holder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<ItemViewCoupon_, ItemViewCoupon.Holder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<ItemViewCoupon_, ItemViewCoupon.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<ItemViewCoupon_, ItemViewCoupon.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public ItemViewCoupon.Holder createNewHolder(ViewParent parent) {
    // parent is not used; a fresh empty holder is returned for each new view.
    return new ItemViewCoupon.Holder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo adds the model to the controller first. addWithDebugValidation then records it
    // for the validateStateHasNotChangedSinceAdded checks made at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The instanceof check rejects every other model type, including plain ItemViewCoupon objects
    // that are not this subclass.
    if (!(o instanceof ItemViewCoupon_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemViewCoupon_ that = (ItemViewCoupon_) o;
    // Listeners match when both are set or both are null. As a result, a model rebuilt with a new
    // callback object still equals the old one, and replacing only the callback does not cause a
    // rebind.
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
    // Each property is compared null-safely: two nulls are equal, one null is a difference, and
    // otherwise the value's equals decides.
    if (getBackGround() != null ? !getBackGround().equals(that.getBackGround()) : that.getBackGround() != null) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    if (getCouponLabel() != null ? !getCouponLabel().equals(that.getCouponLabel()) : that.getCouponLabel() != null) {
      return false;
    }
    if (getCouponDateToEndPay() != null ? !getCouponDateToEndPay().equals(that.getCouponDateToEndPay()) : that.getCouponDateToEndPay() != null) {
      return false;
    }
    if (getCouponDisount() != null ? !getCouponDisount().equals(that.getCouponDisount()) : that.getCouponDisount() != null) {
      return false;
    }
    if (getClick() != null ? !getClick().equals(that.getClick()) : that.getClick() != null) {
      return false;
    }
    // Unlike the bind and visibility listeners, the coupon listener is compared with its own
    // equals, so whether two models match depends on how that listener type defines equality.
    return (getListener() != null ? getListener().equals(that.getListener()) : that.getListener() == null);
  }

  @Override
  public int hashCode() {
    // Mirrors equals by folding each term in as 31 * result + term. Listener slots add 1 when set
    // and 0 when not; properties add their hashCode, or 0 for null. For example, with a parent
    // hash of 5 and only the bound listener set, the four listener steps give 156, 4836, 149916,
    // then 4647396.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getBackGround() != null ? getBackGround().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getCouponLabel() != null ? getCouponLabel().hashCode() : 0);
    result = 31 * result + (getCouponDateToEndPay() != null ? getCouponDateToEndPay().hashCode() : 0);
    result = 31 * result + (getCouponDisount() != null ? getCouponDisount().hashCode() : 0);
    result = 31 * result + (getClick() != null ? getClick().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four listener fields are left out; the parent's own text is appended after the closing
    // brace.
    return "ItemViewCoupon_{" +
        "backGround=" + getBackGround() +
        ", url=" + getUrl() +
        ", couponLabel=" + getCouponLabel() +
        ", couponDateToEndPay=" + getCouponDateToEndPay() +
        ", couponDisount=" + getCouponDisount() +
        ", click=" + getClick() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }

  @Override
  public void unbind(ItemViewCoupon.Holder holder) {
    // The parent's unbind runs before the unbound listener is told about the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ItemViewCoupon_ backGround(@org.jetbrains.annotations.Nullable Integer backGround) {
    // onMutation runs before the value changes so that Epoxy can reject an edit to a model that is
    // already part of a built list. Every property setter below follows the same order.
    onMutation();
    super.setBackGround(backGround);
    return this;
  }

  /**
   * Each no-argument overload reads back the matching value from the parent's getter.
   */
  @org.jetbrains.annotations.Nullable
  public Integer backGround() {
    return super.getBackGround();
  }

  @Override
  public ItemViewCoupon_ url(@org.jetbrains.annotations.Nullable String url) {
    onMutation();
    super.setUrl(url);
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public String url() {
    return super.getUrl();
  }

  @Override
  public ItemViewCoupon_ couponLabel(@org.jetbrains.annotations.Nullable String couponLabel) {
    onMutation();
    super.setCouponLabel(couponLabel);
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public String couponLabel() {
    return super.getCouponLabel();
  }

  @Override
  public ItemViewCoupon_ couponDateToEndPay(
      @org.jetbrains.annotations.Nullable String couponDateToEndPay) {
    onMutation();
    super.setCouponDateToEndPay(couponDateToEndPay);
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public String couponDateToEndPay() {
    return super.getCouponDateToEndPay();
  }

  @Override
  public ItemViewCoupon_ couponDisount(@org.jetbrains.annotations.Nullable Integer couponDisount) {
    onMutation();
    super.setCouponDisount(couponDisount);
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public Integer couponDisount() {
    return super.getCouponDisount();
  }

  @Override
  public ItemViewCoupon_ click(@org.jetbrains.annotations.Nullable Boolean click) {
    onMutation();
    super.setClick(click);
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public Boolean click() {
    return super.getClick();
  }

  @Override
  public ItemViewCoupon_ listener(
      @org.jetbrains.annotations.Nullable ProductBucketCouponsEpoxyController.KeyedAddCouponItemListener listener) {
    onMutation();
    super.setListener(listener);
    return this;
  }

  @org.jetbrains.annotations.Nullable
  public ProductBucketCouponsEpoxyController.KeyedAddCouponItemListener listener() {
    return super.getListener();
  }

  @Override
  public ItemViewCoupon_ id(long id) {
    // The id overloads, layout, spanSizeOverride, show and hide delegate to the parent. They only
    // narrow the return type to ItemViewCoupon_ so that chained calls keep access to the coupon
    // setters, and they call no onMutation themselves.
    super.id(id);
    return this;
  }

  @Override
  public ItemViewCoupon_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemViewCoupon_ id(long id, long idHash2) {
    super.id(id, idHash2);
    return this;
  }

  @Override
  public ItemViewCoupon_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemViewCoupon_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemViewCoupon_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemViewCoupon_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ItemViewCoupon_ onBind(
      OnModelBoundListener<ItemViewCoupon_, ItemViewCoupon.Holder> onModelBoundListener) {
    onMutation();
    // Each listener setter stores its callback in the matching field; passing null clears it.
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public ItemViewCoupon_ onUnbind(
      OnModelUnboundListener<ItemViewCoupon_, ItemViewCoupon.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public ItemViewCoupon_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemViewCoupon_, ItemViewCoupon.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public ItemViewCoupon_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemViewCoupon_, ItemViewCoupon.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ItemViewCoupon_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemViewCoupon_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemViewCoupon_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemViewCoupon_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ItemViewCoupon_ reset() {
    // Clears all four listeners and all seven coupon properties to null before the parent reset,
    // so the model returns to an empty state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setBackGround(null);
    super.setUrl(null);
    super.setCouponLabel(null);
    super.setCouponDateToEndPay(null);
    super.setCouponDisount(null);
    super.setClick(null);
    super.setListener(null);
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemViewCoupon.Holder holder) {
    // The registered listener is notified before the parent's own visibility handling; the same
    // order applies to onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemViewCoupon.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ItemViewCoupon.Holder object, final int position) {
    // Fails with this message if any setter ran after addTo and before binding, for example if a
    // model was edited after the controller built its list.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ItemViewCoupon.Holder object, int position) {
    // The bound listener gets the holder and position after binding. The check that follows
    // catches a listener or bind step that changed the model during the bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
