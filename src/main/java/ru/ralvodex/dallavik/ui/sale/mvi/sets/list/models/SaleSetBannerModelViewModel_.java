/*
 * Describes one full-width sale-set banner row for an Epoxy list. It holds an image URL, a title
 * and optional lifecycle listeners, creates its SaleSetBannerModelView in code, and copies the URL
 * and title into that view on bind. Field setters call onMutation, and the pre- and post-bind
 * hooks validate that the model was not changed after being added to a controller, so all setup
 * belongs before addTo. equals and hashCode compare the data fields but only the presence of each
 * listener. Rebinding from a previous model of this type touches only the fields that changed.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.sets.list.models;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;

import org.jetbrains.annotations.Nullable;

/**
 * A Model is a unit of data used to create a view. This class provides
 * the basis of item views by extending EpoxyModel, which can then be bound to
 * views.
 */
public class SaleSetBannerModelViewModel_ extends EpoxyModel<SaleSetBannerModelView> implements GeneratedModel<SaleSetBannerModelView>, SaleSetBannerModelViewModelBuilder {
  /**
   * Each listener is optional, and null means the event is not forwarded; equals and hashCode look
   * only at whether a listener is set.
   */
  public OnModelBoundListener<SaleSetBannerModelViewModel_, SaleSetBannerModelView> bindListener;
  public OnModelUnboundListener<SaleSetBannerModelViewModel_, SaleSetBannerModelView> unbindListener;
  public OnModelVisibilityStateChangedListener<SaleSetBannerModelViewModel_, SaleSetBannerModelView> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<SaleSetBannerModelViewModel_, SaleSetBannerModelView> visibilityChangedListener;
  /**
   * Passed unchanged to setImageUrl on bind, null included; it starts as null and reset restores
   * it to null.
   */
  @Nullable
  public String imageUrl = null;
  /**
   * Holds the title either as a plain CharSequence or as a string or plurals resource with format
   * arguments, turned into text only when a Context is supplied.
   */
  public StringAttributeData title;

  public SaleSetBannerModelViewModel_() {
    super();
    // An empty holder rather than null lets bind and getTitle call toString without a null check;
    // reset rebuilds it the same way.
    this.title = new StringAttributeData(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SaleSetBannerModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    SaleSetBannerModelViewModel_ that = (SaleSetBannerModelViewModel_) o;
    // Only presence is compared, so two models that differ just in listener instances, such as
    // fresh lambdas on each build, still count as equal.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0 rather than its own hash, so the hash stays stable
    // when new listener instances are supplied.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SaleSetBannerModelViewModel_{" +
        "imageUrl_String=" + imageUrl +
        ", title_StringAttributeData=" + title +
        "}" + super.toString();
  }

  @Override
  public SaleSetBannerModelView buildView(ViewGroup parent) {
    // The view is created from the parent's Context with full width and wrapped height, which is
    // why the layout-resource methods below throw.
    SaleSetBannerModelView v = new SaleSetBannerModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final SaleSetBannerModelView object, int position) {
    if (bindListener != null) {
      // The listener runs before the validation, so a listener that changes this model is reported
      // as a change during the bind call.
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final SaleSetBannerModelView object,
      final int position) {
    // Compares against the state recorded when the model was added, catching setter calls made
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public SaleSetBannerModelViewModel_ hide() {
    super.hide();
    return this;
  }

  public SaleSetBannerModelViewModel_ imageUrl(@Nullable String imageUrl) {
    // Each setter here that changes this class's fields calls onMutation first, so the base class
    // can act on changes made after the model was added.
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public SaleSetBannerModelViewModel_ layout(@LayoutRes int layoutRes) {
    // This model has no layout resource, so both layout and getDefaultLayout throw on any call.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public SaleSetBannerModelViewModel_ onBind(
      OnModelBoundListener<SaleSetBannerModelViewModel_, SaleSetBannerModelView> listener) {
    onMutation();
    this.bindListener = listener;
    return this;
  }

  public SaleSetBannerModelViewModel_ onUnbind(
      OnModelUnboundListener<SaleSetBannerModelViewModel_, SaleSetBannerModelView> listener) {
    onMutation();
    this.unbindListener = listener;
    return this;
  }

  /**
   * Returns every field to its constructor default, including a fresh empty title holder, before
   * the base reset runs; onMutation is not called here.
   */
  public SaleSetBannerModelViewModel_ reset() {
    this.bindListener = null;
    this.unbindListener = null;
    this.visibilityStateChangedListener = null;
    this.visibilityChangedListener = null;
    this.imageUrl = null;
    this.title = new StringAttributeData(null);
    super.reset();
    return this;
  }

  public SaleSetBannerModelViewModel_ titleQuantityRes(@PluralsRes int res, int quantity,
      Object... formatArgs) {
    onMutation();
    // Only the plurals id, quantity and arguments are stored; the quantity picks the plural form
    // later, when toString resolves the text with a Context.
    title.setValue(res, quantity, formatArgs);
    return this;
  }

  @Override
  public void unbind(SaleSetBannerModelView object) {
    // The base unbind finishes before the unbind listener is notified.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  public void bind(SaleSetBannerModelView object) {
    super.bind(object);
    object.setImageUrl(imageUrl);
    // The title is resolved with the view's own Context at every full bind.
    object.setTitle(title.toString(object.getContext()));
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SaleSetBannerModelView object) {
    if (visibilityChangedListener != null) {
      // The listener receives the raw visibility figures before the base class handles them.
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SaleSetBannerModelView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public SaleSetBannerModelViewModel_ show() {
    super.show();
    return this;
  }

  public SaleSetBannerModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Nullable
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full width: with a grid of 3 spans, this returns 3 at any position, so the banner fills its
    // own row.
    return totalSpanCount;
  }

  public SaleSetBannerModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public SaleSetBannerModelViewModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    this.title.setValue(title);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void bind(SaleSetBannerModelView object, EpoxyModel previousModel) {
    // A previous model of another type offers nothing to compare, so every field is bound in full.
    if (!(previousModel instanceof SaleSetBannerModelViewModel_)) {
      bind(object);
      return;
    }
    SaleSetBannerModelViewModel_ that = (SaleSetBannerModelViewModel_) previousModel;
    // Only super.bind is called, not bind(object), so the setters below run just for fields that
    // differ and an unchanged title is not resolved again.
    super.bind(object);
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      object.setImageUrl(imageUrl);
    }
    // Example: same image URL but a title changed from text to a resource id, so only setTitle
    // runs.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
  }

  public SaleSetBannerModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SaleSetBannerModelViewModel_, SaleSetBannerModelView> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  public SaleSetBannerModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SaleSetBannerModelViewModel_, SaleSetBannerModelView> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  public SaleSetBannerModelViewModel_ title(@StringRes int res) {
    onMutation();
    title.setValue(res);
    return this;
  }

  public SaleSetBannerModelViewModel_ title(@StringRes int res, Object... formatArgs) {
    onMutation();
    title.setValue(res, formatArgs);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    // Produces the same text bind would set, using whichever Context the caller passes.
    return title.toString(context);
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true lets Epoxy save this view's state when it leaves the list and restore it on a
    // later bind.
    return true;
  }

  /**
   * The id overloads only delegate to the base class and return this, so they chain with the typed
   * setters; the id is what matches this banner across list updates.
   */
  @Override
  public SaleSetBannerModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SaleSetBannerModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SaleSetBannerModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SaleSetBannerModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public SaleSetBannerModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SaleSetBannerModelViewModel_ id(@androidx.annotation.Nullable Number... keys) {
    super.id(keys);
    return this;
  }
}
