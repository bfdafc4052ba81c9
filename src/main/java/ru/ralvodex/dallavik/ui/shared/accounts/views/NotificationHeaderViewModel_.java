/*
 * Backs a full-width NotificationHeaderView in an Epoxy list with one boolean, which bind hands to
 * the view through setModel. The chained setters record the boolean and up to four listeners, and
 * each calls onMutation before writing. equals and hashCode then cover the boolean and whether
 * each listener is set. After the model is added, both bind hooks compare its hash with the state
 * recorded by addWithDebugValidation, so a setter called after adding, or inside an onBind
 * listener, is reported. The view is built in code, so layout resources are refused.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.views;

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

public class NotificationHeaderViewModel_ extends EpoxyModel<NotificationHeaderView> implements GeneratedModel<NotificationHeaderView>, NotificationHeaderViewModelBuilder {
  /**
   * The listeners stored in these fields are called from the matching hooks. equals and hashCode
   * see only whether each one is null, so swapping one listener for another leaves the model's
   * identity unchanged.
   */
  public OnModelBoundListener<NotificationHeaderViewModel_, NotificationHeaderView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<NotificationHeaderViewModel_, NotificationHeaderView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<NotificationHeaderViewModel_, NotificationHeaderView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<NotificationHeaderViewModel_, NotificationHeaderView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * This value is handed to NotificationHeaderView.setModel. It is false by default and returns to
   * false on reset.
   */
  public boolean model_Boolean = false;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo registers the model first, and only then is its state recorded, so later checks
    // compare against the model as it was when added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof NotificationHeaderViewModel_)) return false;
    // The instanceof test above already rejects null, and the superclass's own fields must match
    // before the fields below are checked.
    if (!super.equals(o)) return false;
    NotificationHeaderViewModel_ that = (NotificationHeaderViewModel_) o;
    // A listener counts only by presence: two models that each hold a different non-null onBind
    // listener still match.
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
    if (model_Boolean != that.model_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each presence flag and the boolean fold in as 0 or 1 with the factor 31, and int overflow
    // simply wraps. From base h with only model_Boolean true, the steps give 31h, 961h, 29791h,
    // 923521h, then 28629151h + 1.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (model_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners are left out of the text; only the boolean and the superclass's description
    // appear.
    return "NotificationHeaderViewModel_{"
        + "model_Boolean=" + model_Boolean
        + "}"
        + super.toString();
  }

  @Override
  public NotificationHeaderView buildView(ViewGroup parent) {
    NotificationHeaderView v = new NotificationHeaderView(parent.getContext());
    // The view fills the parent's width and wraps its content in height, using margin-capable
    // layout params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(final NotificationHeaderView object, int position) {
    // The listener runs before the check, so a setter it calls on this model is caught by the
    // check that follows.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final NotificationHeaderView object,
      int position) {
    // This catches a setter called after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public NotificationHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // No layout resource backs this view, so asking for one fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public NotificationHeaderViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public NotificationHeaderViewModel_ model(boolean model) {
    // onMutation runs before the write so the superclass can flag a change to a model that is
    // already added.
    onMutation();
    this.model_Boolean = model;
    return this;
  }

  @Override
  public NotificationHeaderViewModel_ onBind(
      OnModelBoundListener<NotificationHeaderViewModel_, NotificationHeaderView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NotificationHeaderViewModel_ onUnbind(
      OnModelUnboundListener<NotificationHeaderViewModel_, NotificationHeaderView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NotificationHeaderViewModel_ reset() {
    // Every field returns to its declared default before the superclass clears its own settings.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    this.model_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public void unbind(NotificationHeaderView object) {
    // The superclass unbinds first and then the listener sees the view. Nothing resets the view's
    // boolean here, so it keeps its last value.
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(NotificationHeaderView object) {
    super.bind(object);
    // A full bind always pushes the boolean, even when the view already shows that value.
    object.setModel(model_Boolean);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, NotificationHeaderView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, NotificationHeaderView object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NotificationHeaderViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public boolean model() {
    return model_Boolean;
  }

  @Override
  public NotificationHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NotificationHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void bind(final NotificationHeaderView object, EpoxyModel previousModel) {
    // A null or other-typed previous model gives nothing to compare with, so the full bind runs.
    if (!(previousModel instanceof NotificationHeaderViewModel_)) {
      bind(object);
      return;
    }
    NotificationHeaderViewModel_ that = (NotificationHeaderViewModel_) previousModel;
    super.bind(object);
    // Only a changed value reaches the view: previous false and now true calls setModel(true),
    // while true and true makes no call.
    if (this.model_Boolean != that.model_Boolean) {
      object.setModel(model_Boolean);
    }
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item takes the whole row; with 3 spans per row it gets 3 at any position.
    return totalSpanCount;
  }

  @Override
  public NotificationHeaderViewModel_ id(@Nullable Number... _epoxyIdHashCodes) {
    // Each id overload forwards to the superclass and returns this model with its own type, so a
    // chain of calls keeps that type.
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public NotificationHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationHeaderViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NotificationHeaderViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... _epoxyIdHashCodeSuffixes) {
    super.id(key, _epoxyIdHashCodeSuffixes);
    return this;
  }

  @Override
  public NotificationHeaderViewModel_ id(@Nullable CharSequence key, long _epoxyIdHashCodeSuffix) {
    super.id(key, _epoxyIdHashCodeSuffix);
    return this;
  }

  @Override
  public NotificationHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NotificationHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NotificationHeaderViewModel_, NotificationHeaderView> listener) {
    // As with the other listener setters, the mutation is marked before the listener is stored,
    // and passing null clears it.
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NotificationHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NotificationHeaderViewModel_, NotificationHeaderView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }
}
