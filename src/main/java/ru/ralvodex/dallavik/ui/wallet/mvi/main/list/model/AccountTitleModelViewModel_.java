/*
 * Describes one full-width list row for an Epoxy controller that shows a title and a count text,
 * with an optional click listener on the count. Callers configure the model through chainable
 * setters, and each setter calls onMutation so Epoxy can detect changes made after the model was
 * added to a controller. On bind, the text held in two StringAttributeData fields is resolved
 * against the view's context and pushed to an AccountTitleModelView. That view is built in code
 * rather than from a layout resource. equals and hashCode compare the text values but treat each
 * listener only as present or absent, and the diffing bind overload uses the same rule to push
 * only attributes that changed.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.main.list.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import org.jetbrains.annotations.Nullable;

/**
 * Generated file. Do not modify! 
 */
public class AccountTitleModelViewModel_ extends EpoxyModel<AccountTitleModelView>
    implements GeneratedModel<AccountTitleModelView>, AccountTitleModelViewModelBuilder {
  /**
   * Lifecycle and visibility listeners are set through onBind, onUnbind, onVisibilityStateChanged
   * and onVisibilityChanged, and null means no callback.
   */
  public OnModelBoundListener<AccountTitleModelViewModel_, AccountTitleModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<AccountTitleModelViewModel_, AccountTitleModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<AccountTitleModelViewModel_, AccountTitleModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<AccountTitleModelViewModel_, AccountTitleModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Both text holders start empty and can hold a literal CharSequence, a string resource with
   * optional format arguments, or a plural resource, which is resolved to text only when bound or
   * read.
   */
  public StringAttributeData titleData = new StringAttributeData(null);
  public StringAttributeData countTextData = new StringAttributeData(null);
  /**
   * Set directly or as a wrapped OnModelClickListener; it is pushed to the view on bind and
   * removed from it on unbind.
   */
  @Nullable
  public View.OnClickListener countClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class registers the model, this adds it with Epoxy's check that the model is
    // not mutated once added, which the pre-bind and post-bind validations below report on.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AccountTitleModelViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    AccountTitleModelViewModel_ that = (AccountTitleModelViewModel_) o;
    // Listeners are compared only by presence, so two models with different non-null listeners are
    // equal and swapping one listener for another does not by itself count as a change.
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
    // Text is compared by its stored value, so the same string resource and arguments match
    // without resolving them to text.
    if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
      return false;
    }
    if (countTextData != null ? !countTextData.equals(that.countTextData) : that.countTextData != null) {
      return false;
    }
    if ((countClickListener_OnClickListener == null) != (that.countClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so equal models hash alike; for example, a model with only an onBind listener
    // adds 1 in that slot and 0 in the other listener slots.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
    result = 31 * result + (countTextData != null ? countTextData.hashCode() : 0);
    result = 31 * result + (countClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccountTitleModelViewModel_{" +
        "title_StringAttributeData=" + titleData +
        ", countText_StringAttributeData=" + countTextData +
        ", countClickListener_OnClickListener=" + countClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public AccountTitleModelView buildView(ViewGroup parent) {
    // The view spans the parent's full width and wraps its content height; since it is built here,
    // the layout resource methods below refuse to run.
    AccountTitleModelView v = new AccountTitleModelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span in a grid, so with totalSpanCount 3 the result is 3 at any
    // position.
    return totalSpanCount;
  }

  @Override
  public AccountTitleModelViewModel_ countTextQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    // onMutation comes before every state change so that a change after the model was added can be
    // reported.
    onMutation();
    // The quantity picks the plural form at resolve time, so quantities such as 1 and 5 can select
    // different forms of the same resource.
    countTextData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public void handlePostBind(final AccountTitleModelView object, int position) {
    // The listener runs before the check, so a listener that mutates the model during bind is
    // caught by it.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AccountTitleModelView object,
      final int position) {
    // Fails if a setter ran after the model was added to the controller but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AccountTitleModelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // There is no layout resource because buildView constructs the view, so any request for one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AccountTitleModelViewModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AccountTitleModelViewModel_ onBind(
      OnModelBoundListener<AccountTitleModelViewModel_, AccountTitleModelView> listener) {
    onMutation();
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ onUnbind(
      OnModelUnboundListener<AccountTitleModelViewModel_, AccountTitleModelView> listener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ reset() {
    // Listeners are cleared and fresh empty text holders replace the old ones, then the base class
    // resets its own fields.
    this.onBindListener_epoxyGeneratedModel = null;
    this.onUnbindListener_epoxyGeneratedModel = null;
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onVisibilityChangedListener_epoxyGeneratedModel = null;
    titleData = new StringAttributeData(null);
    countTextData = new StringAttributeData(null);
    countClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ titleQuantityRes(@PluralsRes int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    titleData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public void unbind(AccountTitleModelView object) {
    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Removing the click listener means a recycled view no longer calls back into this model after
    // it is unbound.
    object.setCountClickListener(null);
  }

  @Override
  public void bind(final AccountTitleModelView object) {
    super.bind(object);
    // Both strings are resolved with the view's own context, so resources and plurals follow that
    // context's configuration.
    object.setCountClickListener(countClickListener_OnClickListener);
    object.setTitle(titleData.toString(object.getContext()));
    object.setCountText(countTextData.toString(object.getContext()));
  }

  @Override
  public void bind(final AccountTitleModelView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so the full bind
    // pushes every attribute.
    if (!(previousModel instanceof AccountTitleModelViewModel_)) {
      bind(object);
      return;
    }
    AccountTitleModelViewModel_ that = (AccountTitleModelViewModel_) previousModel;
    super.bind(object);

    // Only push the attributes that differ from the previously bound model
    if ((countClickListener_OnClickListener == null) != (that.countClickListener_OnClickListener == null)) {
      // The listener is pushed only when one model has a listener and the other has none, which
      // matches the presence-only rule in equals.
      object.setCountClickListener(countClickListener_OnClickListener);
    }

    // Text is resolved and set again only when its stored value differs from the previous model's.
    if (titleData != null ? !titleData.equals(that.titleData) : that.titleData != null) {
      object.setTitle(titleData.toString(object.getContext()));
    }

    if (countTextData != null ? !countTextData.equals(that.countTextData) : that.countTextData != null) {
      object.setCountText(countTextData.toString(object.getContext()));
    }
  }

  @Nullable
  public View.OnClickListener countClickListener() {
    return countClickListener_OnClickListener;
  }
  @Override
  public AccountTitleModelViewModel_ countClickListener(
      @Nullable OnModelClickListener<AccountTitleModelViewModel_, AccountTitleModelView> listener) {
    onMutation();
    // A null listener clears the field; otherwise it is wrapped as a View.OnClickListener so the
    // view can take it.
    if (listener == null) {
      this.countClickListener_OnClickListener = null;
    } else {
      this.countClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ countClickListener(
      @Nullable View.OnClickListener countClickListener) {
    onMutation();
    // Stored as given; null removes the listener.
    this.countClickListener_OnClickListener = countClickListener;
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ countText(@androidx.annotation.Nullable CharSequence countText) {
    onMutation();
    // The value set here replaces whatever was stored before, so the last countText or
    // countTextQuantityRes call wins.
    countTextData.setValue(countText);
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ countText(@StringRes int stringRes) {
    onMutation();
    countTextData.setValue(stringRes);
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ countText(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    countTextData.setValue(stringRes, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getCountText(Context context) {
    // Resolves the current count text with the given context, the same way bind does for the view.
    return countTextData.toString(context);
  }

  @Override
  public AccountTitleModelViewModel_ title(@androidx.annotation.Nullable CharSequence title) {
    onMutation();
    titleData.setValue(title);
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ title(@StringRes int stringRes) {
    onMutation();
    titleData.setValue(stringRes);
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ title(@StringRes int stringRes, Object... formatArgs) {
    onMutation();
    titleData.setValue(stringRes, formatArgs);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitle(Context context) {
    return titleData.toString(context);
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public AccountTitleModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AccountTitleModelViewModel_, AccountTitleModelView> listener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AccountTitleModelViewModel_, AccountTitleModelView> listener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AccountTitleModelView view) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The model's listener is told first, then the base class handles the same event.
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AccountTitleModelView view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public AccountTitleModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ id(long id) {
    // Each id overload delegates to the base class and returns this model, so chained calls keep
    // the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AccountTitleModelViewModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
}
