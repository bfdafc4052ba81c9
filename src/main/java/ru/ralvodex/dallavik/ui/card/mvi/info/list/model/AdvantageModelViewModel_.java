/*
 * Describes one full-width AdvantageModelView row for an Epoxy list: chained setters store a
 * drawable background, an icon URL, a title and a description, and each setter calls onMutation
 * before it writes. Epoxy compares models with equals and hashCode to find changed rows. It then
 * calls bind to push every value onto the view, or the two-argument bind to push only the values
 * that differ from the previous model. handlePreBind and handlePostBind check that no field
 * changed after the model was added or while it was being bound.
 */
package ru.ralvodex.dallavik.ui.card.mvi.info.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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

public class AdvantageModelViewModel_ extends EpoxyModel<AdvantageModelView> implements GeneratedModel<AdvantageModelView>, AdvantageModelViewModelBuilder {
  /**
   * Invoked from handlePostBind with the bound position. A null value means no callback.
   */
  public OnModelBoundListener<AdvantageModelViewModel_, AdvantageModelView> boundListener;

  /**
   * Invoked from unbind, after the base class has unbound the view.
   */
  public OnModelUnboundListener<AdvantageModelViewModel_, AdvantageModelView> unboundListener;

  /**
   * Invoked from onVisibilityStateChanged before the base class handles the new state.
   */
  public OnModelVisibilityStateChangedListener<AdvantageModelViewModel_, AdvantageModelView> visibilityStateListener;

  /**
   * Invoked from onVisibilityChanged with the visible fractions and pixel sizes, before the base
   * class sees them.
   */
  public OnModelVisibilityChangedListener<AdvantageModelViewModel_, AdvantageModelView> visibilityListener;

  /**
   * Passed straight to setBackgroundRes on every full bind. 0 is both the initial value and the
   * value after reset.
   */
  @DrawableRes
  public int backgroundRes = 0;

  @Nullable
  public String iconUrl = null;

  /**
   * Holds a plain CharSequence, a string resource with optional format arguments, or a plurals
   * resource with a quantity. It becomes text only when bound or read, using a Context.
   */
  public StringAttributeData titleText = new StringAttributeData(null);

  public StringAttributeData descriptionText = new StringAttributeData(null);

  public AdvantageModelViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs Epoxy's debug bookkeeping for this model after the controller has taken it.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AdvantageModelViewModel_)) return false;
    // The base class compares its own state, such as the id and shown flag, before the fields here
    // are checked.
    if (!super.equals(o)) return false;
    AdvantageModelViewModel_ that = (AdvantageModelViewModel_) o;
    // Listeners count only by presence, not identity. Swapping one lambda for another is not a
    // change and causes no rebind, but setting or clearing one is a change.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    if (backgroundRes != that.backgroundRes) return false;
    // A null-safe comparison: two null icon URLs are equal, and null against a non-null URL is a
    // difference.
    if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) return false;
    if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null) return false;
    if (descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, with each listener reduced to 1 or 0, so equal models always
    // produce equal hashes. For example, two models that differ only in which non-null bound
    // listener they hold give the same result.
    int _hashCode = super.hashCode();
    _hashCode = 31 * _hashCode + (boundListener != null ? 1 : 0);
    _hashCode = 31 * _hashCode + (unboundListener != null ? 1 : 0);
    _hashCode = 31 * _hashCode + (visibilityStateListener != null ? 1 : 0);
    _hashCode = 31 * _hashCode + (visibilityListener != null ? 1 : 0);
    _hashCode = 31 * _hashCode + backgroundRes;
    _hashCode = 31 * _hashCode + (iconUrl != null ? iconUrl.hashCode() : 0);
    _hashCode = 31 * _hashCode + (titleText != null ? titleText.hashCode() : 0);
    _hashCode = 31 * _hashCode + (descriptionText != null ? descriptionText.hashCode() : 0);
    return _hashCode;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; only the four display fields and the base state appear.
    return "AdvantageModelViewModel_{" +
        "backgroundRes_Int=" + backgroundRes +
        ", iconUrl_String=" + iconUrl +
        ", titleText_StringAttributeData=" + titleText +
        ", descriptionText_StringAttributeData=" + descriptionText +
        "}" + super.toString();
  }

  @Override
  public void unbind(AdvantageModelView object) {
    super.unbind(object);
    if (unboundListener != null) {
      // Called after the base unbind, so the listener sees a view the base class has already
      // released.
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void bind(AdvantageModelView object) {
    super.bind(object);
    // Both text values are resolved with the view's own Context, so resource ids and plurals
    // become final strings at this point.
    object.setBackgroundRes(backgroundRes);
    object.setTitleText(titleText.toString(object.getContext()));
    object.setIconUrl(iconUrl);
    object.setDescriptionText(descriptionText.toString(object.getContext()));
  }

  @Override
  public void bind(AdvantageModelView object, EpoxyModel previousModel) {
    // With no previous model of the same type there is nothing to compare against, so every field
    // is applied.
    if (!(previousModel instanceof AdvantageModelViewModel_)) {
      bind(object);
      return;
    }
    AdvantageModelViewModel_ that = (AdvantageModelViewModel_) previousModel;
    // Calls the base bind rather than bind(object) so that unchanged fields are not pushed again.
    // For example, if the previous and new backgroundRes are both 0, setBackgroundRes is skipped,
    // while a changed title still triggers setTitleText.
    super.bind(object);
    if (backgroundRes != that.backgroundRes) {
      object.setBackgroundRes(backgroundRes);
    }
    if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null) {
      object.setTitleText(titleText.toString(object.getContext()));
    }
    if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) {
      object.setIconUrl(iconUrl);
    }
    if (descriptionText != null ? !descriptionText.equals(that.descriptionText) : that.descriptionText != null) {
      object.setDescriptionText(descriptionText.toString(object.getContext()));
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AdvantageModelView object,
      final int position) {
    // Fails if the model's state differs from what was recorded when it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AdvantageModelViewModel_ backgroundRes(@DrawableRes int backgroundRes) {
    // onMutation runs before the write, so Epoxy's validation can reject a change made after the
    // model was added.
    onMutation();
    this.backgroundRes = backgroundRes;
    return this;
  }

  @DrawableRes
  public int backgroundRes() {
    return backgroundRes;
  }

  @Override
  public AdvantageModelViewModel_ iconUrl(@Nullable String iconUrl) {
    onMutation();
    this.iconUrl = iconUrl;
    return this;
  }

  @Nullable
  public String iconUrl() {
    return iconUrl;
  }

  @Override
  public AdvantageModelViewModel_ titleText(@androidx.annotation.Nullable CharSequence titleText) {
    onMutation();
    // Writes into the existing holder instead of replacing it. A later titleText call of any
    // overload overwrites this value.
    this.titleText.setValue(titleText);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getTitleText(Context context) {
    // Resolves the stored value with the given Context, so resource-based text requires a real
    // Context here.
    return titleText.toString(context);
  }

  @Override
  public AdvantageModelViewModel_ titleText(@StringRes int titleTextRes,
      Object... titleTextArgs) {
    onMutation();
    // The arguments fill the format placeholders of the string resource when it is resolved.
    titleText.setValue(titleTextRes, titleTextArgs);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ titleText(@StringRes int titleTextRes) {
    onMutation();
    titleText.setValue(titleTextRes);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ titleTextQuantityRes(@PluralsRes int pluralsRes, int quantity,
      Object... titleTextArgs) {
    onMutation();
    // The quantity selects the plural form, and the arguments fill that form's placeholders.
    titleText.setValue(pluralsRes, quantity, titleTextArgs);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ descriptionText(@androidx.annotation.Nullable CharSequence descriptionText) {
    onMutation();
    this.descriptionText.setValue(descriptionText);
    return this;
  }

  @androidx.annotation.Nullable
  public CharSequence getDescriptionText(Context context) {
    // Resolves the description the same way bind does, but with the caller's Context.
    return descriptionText.toString(context);
  }

  @Override
  public AdvantageModelViewModel_ descriptionText(@StringRes int descriptionTextRes,
      Object... descriptionTextArgs) {
    onMutation();
    descriptionText.setValue(descriptionTextRes, descriptionTextArgs);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ descriptionText(@StringRes int descriptionTextRes) {
    onMutation();
    descriptionText.setValue(descriptionTextRes);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ descriptionTextQuantityRes(@PluralsRes int pluralsRes,
      int quantity, Object... descriptionTextArgs) {
    onMutation();
    descriptionText.setValue(pluralsRes, quantity, descriptionTextArgs);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ onBind(
      OnModelBoundListener<AdvantageModelViewModel_, AdvantageModelView> listener) {
    onMutation();
    // Setting or clearing this listener changes equals and hashCode, and Epoxy then treats the
    // model as changed.
    this.boundListener = listener;
    return this;
  }

  @Override
  public AdvantageModelViewModel_ onUnbind(
      OnModelUnboundListener<AdvantageModelViewModel_, AdvantageModelView> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public AdvantageModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdvantageModelViewModel_, AdvantageModelView> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public AdvantageModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AdvantageModelViewModel_, AdvantageModelView> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AdvantageModelView object) {
    // The model's own listener runs first, then the base class handles visibility.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AdvantageModelView object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AdvantageModelViewModel_ reset() {
    // Puts every field back to its initial value so the instance can be filled again. The text
    // holders are replaced with new empty ones rather than cleared.
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    backgroundRes = 0;
    iconUrl = null;
    titleText = new StringAttributeData(null);
    descriptionText = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public AdvantageModelViewModel_ hide() {
    // Overridden only so that chained calls keep the concrete type.
    super.hide();
    return this;
  }

  @Override
  public AdvantageModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AdvantageModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public void handlePostBind(AdvantageModelView object, int position) {
    // The listener runs before the final check, so any change it makes to this model is reported
    // as a change made during binding.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AdvantageModelViewModel_ id(@androidx.annotation.Nullable Number... _epoxyIDArray) {
    // Each id overload delegates to the base class and returns this concrete type for chaining.
    super.id(_epoxyIDArray);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ id(long _id1, long _id2) {
    super.id(_id1, _id2);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ id(@androidx.annotation.Nullable CharSequence _idString) {
    super.id(_idString);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ id(@androidx.annotation.Nullable CharSequence _idString1,
      @androidx.annotation.Nullable CharSequence... _idString2Array) {
    super.id(_idString1, _idString2Array);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ id(@androidx.annotation.Nullable CharSequence _idString1, long _id2) {
    super.id(_idString1, _id2);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ id(long _id) {
    super.id(_id);
    return this;
  }

  @Override
  public AdvantageModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is built in code by buildView, so a layout resource cannot be set.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AdvantageModelView buildView(ViewGroup parent) {
    // Creates the view with the parent's Context, full width and as tall as its content.
    AdvantageModelView view = new AdvantageModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always takes the whole row. For example, with a spanCount of 2 it returns 2 at any position.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }
}
