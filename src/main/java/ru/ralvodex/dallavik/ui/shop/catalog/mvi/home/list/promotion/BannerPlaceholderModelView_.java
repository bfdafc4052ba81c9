/*
 * Adds list-model plumbing to BannerPlaceholderModelView: four optional listeners for bind, unbind
 * and visibility events, a new Holder for each view, and chainable overrides of id, show, hide,
 * layout and span settings. It has no data fields of its own, so addTo requires no values. equals
 * and hashCode add only whether each listener is present to the base class result. Setting a
 * listener goes through onMutation first, and the bind hooks check that the model did not change
 * between being added and the end of bind.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.home.list.promotion;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class BannerPlaceholderModelView_ extends BannerPlaceholderModelView
    implements GeneratedModel<BannerPlaceholderModelView.Holder>, BannerPlaceholderModelViewBuilder {
  /**
   * Optional; called from handlePostBind with the model, the Holder and the position.
   */
  public OnModelBoundListener<BannerPlaceholderModelView_, BannerPlaceholderModelView.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional; called from unbind after the base class has unbound the Holder.
   */
  public OnModelUnboundListener<BannerPlaceholderModelView_, BannerPlaceholderModelView.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Optional; told of visibility state changes before the base class.
   */
  public OnModelVisibilityStateChangedListener<BannerPlaceholderModelView_, BannerPlaceholderModelView.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Optional; receives visible percentages and sizes before the base class.
   */
  public OnModelVisibilityChangedListener<BannerPlaceholderModelView_, BannerPlaceholderModelView.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BannerPlaceholderModelView_)) return false;
    if (!super.equals(o)) return false;
    BannerPlaceholderModelView_ that = (BannerPlaceholderModelView_) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BannerPlaceholderModelView_{"
        + "}" + super.toString();
  }

  @Override
  public BannerPlaceholderModelView.Holder createNewHolder(ViewParent parent) {
    return new BannerPlaceholderModelView.Holder();
  }

  @Override
  public void handlePostBind(final BannerPlaceholderModelView.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final BannerPlaceholderModelView.Holder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BannerPlaceholderModelView_ hide() {
    super.hide();
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ id(
      @androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ id(
      @androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ id(
      @androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ onBind(
      OnModelBoundListener<BannerPlaceholderModelView_, BannerPlaceholderModelView.Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ onUnbind(
      OnModelUnboundListener<BannerPlaceholderModelView_, BannerPlaceholderModelView.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerPlaceholderModelView_, BannerPlaceholderModelView.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerPlaceholderModelView_, BannerPlaceholderModelView.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ layout(@androidx.annotation.LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ show() {
    super.show();
    return this;
  }

  @Override
  public BannerPlaceholderModelView_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(BannerPlaceholderModelView.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BannerPlaceholderModelView.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BannerPlaceholderModelView.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public BannerPlaceholderModelView_ show(boolean show) {
    super.show(show);
    return this;
  }
}
