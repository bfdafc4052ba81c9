/*
 * Epoxy model for one banner row: it holds a url, a name and a click listener, builds its
 * BannerModelView in code, and copies those values onto the view when bound. Each setter calls
 * onMutation before writing, and the pre- and post-bind checks report a model changed after it was
 * added to a controller. On a rebind against an earlier model of the same class, only fields that
 * differ are set on the view. equals and hashCode cover the three values plus whether each
 * listener is set, which is what Epoxy's diffing compares.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.banners;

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

import org.jetbrains.annotations.Nullable;

import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener;

public class BannerModelViewModel_ extends EpoxyModel<BannerModelView> implements GeneratedModel<BannerModelView>, BannerModelViewModelBuilder {
  /**
   * The four callback fields take part in equals and hashCode only by being null or not, never by
   * identity.
   */
  public OnModelBoundListener<BannerModelViewModel_, BannerModelView> onBindListener_epoxyGeneratedModel;

  public OnModelUnboundListener<BannerModelViewModel_, BannerModelView> onUnbindListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<BannerModelViewModel_, BannerModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<BannerModelViewModel_, BannerModelView> onVisibilityChangedListener_epoxyGeneratedModel;

  @Nullable
  public String url = null;

  @Nullable
  public KeyedClickListener clickListener = null;

  @Nullable
  public String name = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BannerModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    BannerModelViewModel_ that = (BannerModelViewModel_) o;
    // Listeners are compared by presence alone. Two models whose onBind listeners are different
    // non-null instances still count as equal here, so a fresh listener on each rebuild does not
    // mark the item changed.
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
    if (url != null ? !url.equals(that.url) : that.url != null) {
      return false;
    }
    // The click listener, unlike the four callbacks, is compared with equals. A new
    // KeyedClickListener instance is a change unless that class defines equals to say otherwise.
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so models that equals treats as
    // equal hash the same.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BannerModelViewModel_{" +
        "url_String=" + url +
        ", clickListener_KeyedClickListener=" + clickListener +
        ", name_String=" + name +
        "}" + super.toString();
  }

  @Override
  public BannerModelView buildView(ViewGroup parent) {
    BannerModelView v = new BannerModelView(parent.getContext());
    // The banner fills the parent's width and sizes its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public BannerModelViewModel_ clickListener(@Nullable KeyedClickListener clickListener) {
    // onMutation comes before the write so Epoxy can check that the model is not changed after
    // being added to a controller; the same pattern holds for every setter here.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // The view comes from buildView, so asking for a layout resource is an error rather than a
    // fallback.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void handlePostBind(final BannerModelView object, int position) {
    // The user's onBind listener runs first, and the validation that follows catches a listener
    // that changed this model during the bind.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setup is called last, after bind has already given the view its name, click listener and
    // url.
    object.setup();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BannerModelView object, int position) {
    // Runs before bind and throws if any setter ran after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BannerModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BannerModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public BannerModelViewModel_ name(@Nullable String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public BannerModelViewModel_ onBind(
      OnModelBoundListener<BannerModelViewModel_, BannerModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BannerModelViewModel_ onUnbind(
      OnModelUnboundListener<BannerModelViewModel_, BannerModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Clears every value and listener back to null before EpoxyModel's own reset, so a reused model
   * keeps nothing from its earlier use.
   */
  @Override
  public BannerModelViewModel_ reset() {
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.url = null;
    this.clickListener = null;
    this.name = null;
    super.reset();
    return this;
  }

  @Override
  public void unbind(BannerModelView object) {
    // The onUnbind listener sees the view before the click listener and name are cleared from it.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the click listener and name keeps a recycled view from holding this model's values
    // until its next bind.
    object.setClickListener(null);
    object.setName(null);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returns the first argument unchanged, which Epoxy fills with the grid's total span count.
    // With three spans the banner takes all three, a full row.
    return spanCount;
  }

  @Override
  public BannerModelViewModel_ url(@Nullable String url) {
    onMutation();
    this.url = url;
    return this;
  }

  @Override
  public void bind(BannerModelView object) {
    super.bind(object);
    // Full bind sets all three values in the order name, click listener, url.
    object.setName(name);
    object.setClickListener(clickListener);
    object.setUrl(url);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BannerModelView view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BannerModelView view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public BannerModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BannerModelViewModel_ spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Nullable
  public KeyedClickListener clickListener() {
    return clickListener;
  }

  @Nullable
  public String name() {
    return name;
  }

  @Override
  public BannerModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Nullable
  public String url() {
    return url;
  }

  @Override
  public BannerModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerModelViewModel_, BannerModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BannerModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerModelViewModel_, BannerModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void bind(BannerModelView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so the full bind
    // runs.
    if (!(previousModel instanceof BannerModelViewModel_)) {
      bind(object);
      return;
    }
    BannerModelViewModel_ that = (BannerModelViewModel_) previousModel;
    super.bind(object);
    // Each field is set only when it differs from the previous model, with null matching only
    // null. For example, if only the url changed, only setUrl is called and the name and listener
    // already on the view are left as they are.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      object.setName(name);
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      object.setClickListener(clickListener);
    }
    if (url != null ? !url.equals(that.url) : that.url != null) {
      object.setUrl(url);
    }
  }

  @Override
  public BannerModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BannerModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerModelViewModel_ id(long id, long idOffset) {
    super.id(id, idOffset);
    return this;
  }

  @Override
  public BannerModelViewModel_ id(@androidx.annotation.Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public BannerModelViewModel_ id(@androidx.annotation.Nullable CharSequence id,
      @androidx.annotation.Nullable CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public BannerModelViewModel_ id(@androidx.annotation.Nullable CharSequence id, long idOffset) {
    super.id(id, idOffset);
    return this;
  }
}
