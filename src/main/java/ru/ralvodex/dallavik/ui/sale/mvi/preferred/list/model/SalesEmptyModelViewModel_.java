/*
 * Holds the image, title and description for one empty-state item in an Epoxy list and copies them
 * onto a SalesEmptyModelView. Chained setters call onMutation() before storing each value, and
 * addTo registers the finished model with a controller. The list creates the view in code through
 * buildView, fills it through one of the bind overloads, and later calls unbind. Listeners set on
 * the model fire after bind, after unbind and on visibility changes, and equals and hashCode
 * compare the stored values so the list can tell when an item has changed.
 */
package ru.ralvodex.dallavik.ui.sale.mvi.preferred.list.model;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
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

public class SalesEmptyModelViewModel_ extends EpoxyModel<SalesEmptyModelView> implements GeneratedModel<SalesEmptyModelView>, SalesEmptyModelViewModelBuilder {
  /**
   * Optional callbacks that stay null until set; every call site checks for null before invoking
   * one.
   */
  public OnModelBoundListener<SalesEmptyModelViewModel_, SalesEmptyModelView> onBindListener_epoxyGeneratedModel;
  public OnModelUnboundListener<SalesEmptyModelViewModel_, SalesEmptyModelView> onUnbindListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<SalesEmptyModelViewModel_, SalesEmptyModelView> onVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<SalesEmptyModelViewModel_, SalesEmptyModelView> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Drawable resource handed to setImage; it starts at 0 and reset returns it to 0.
   */
  @DrawableRes
  public int imageRes = 0;
  /**
   * Each holder keeps whichever form its setter received (text, string resource or plural) and
   * turns it into text against a Context only at bind time or in the getters.
   */
  public StringAttributeData titleTextData = new StringAttributeData(null);
  public StringAttributeData descriptionTextData = new StringAttributeData(null);

  @Override
  public SalesEmptyModelView buildView(ViewGroup parent) {
    SalesEmptyModelView v = new SalesEmptyModelView(parent.getContext());
    // The view fills the parent's width and takes its content's height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SalesEmptyModelView object,
      final int position) {
    // The base class throws with this message if the model's state differs from when addTo
    // registered it, which catches edits made after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SalesEmptyModelView object, int position) {
    // The listener runs after the view is populated, and the check that follows catches a listener
    // that mutated the model.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes every span, so in a three-column grid it gets all 3 spans and fills a
    // whole row whatever its position.
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The state is recorded on add, after the base registration, so the pre-bind and post-bind
    // checks have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(final SalesEmptyModelView object) {
    super.bind(object);
    // Text holders are resolved against the view's own Context, so resource-based titles follow
    // that context's locale and configuration.
    object.setTitleText(titleTextData.toString(object.getContext()));
    object.setDescriptionText(descriptionTextData.toString(object.getContext()));
    object.setImage(imageRes);
  }

  @Override
  public void bind(final SalesEmptyModelView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so this falls back to the full
    // bind that sets every value.
    if (!(previousModel instanceof SalesEmptyModelViewModel_)) {
      bind(object);
      return;
    }
    SalesEmptyModelViewModel_ that = (SalesEmptyModelViewModel_) previousModel;
    super.bind(object);
    // Only values that differ from the previous model are pushed to the view; for example, if only
    // the image changed, setImage is the only setter that runs.
    if ((titleTextData != null ? !titleTextData.equals(that.titleTextData) : that.titleTextData != null)) {
      object.setTitleText(titleTextData.toString(object.getContext()));
    }
    if ((descriptionTextData != null ? !descriptionTextData.equals(that.descriptionTextData) : that.descriptionTextData != null)) {
      object.setDescriptionText(descriptionTextData.toString(object.getContext()));
    }
    if (imageRes != that.imageRes) {
      object.setImage(imageRes);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SalesEmptyModelView object) {
    // The listener is called before the base class handles the new state.
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SalesEmptyModelView object) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(SalesEmptyModelView object) {
    super.unbind(object);
    // Unbinding is the reverse of binding: the base class unbinds first, and the listener runs
    // after it.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SalesEmptyModelViewModel_ image(@DrawableRes int image) {
    // onMutation() comes before every write in this class, so the base class sees each change
    // before any field is touched.
    onMutation();
    this.imageRes = image;
    return this;
  }

  @DrawableRes
  public int image() {
    return imageRes;
  }

  @Override
  public SalesEmptyModelViewModel_ titleText(@Nullable CharSequence titleText) {
    onMutation();
    this.titleTextData.setValue(titleText);
    return this;
  }

  /**
   * Resolves the stored title with the given Context, so each call reflects whichever form the
   * title was last set in.
   */
  @Nullable
  public CharSequence getTitleText(Context context) {
    return this.titleTextData.toString(context);
  }

  @Override
  public SalesEmptyModelViewModel_ titleText(@StringRes int titleTextStringRes) {
    onMutation();
    // Replaces any title set earlier, whether that was text, a string resource or a plural.
    this.titleTextData.setValue(titleTextStringRes);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ titleText(@StringRes int titleTextStringRes,
      Object... titleTextFormatArgs) {
    onMutation();
    this.titleTextData.setValue(titleTextStringRes, titleTextFormatArgs);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ titleTextQuantityRes(@PluralsRes int titleTextPluralRes,
      int titleTextQuantity, Object... titleTextFormatArgs) {
    onMutation();
    // The quantity selects the plural form, for example one form for 1 and another for 5, and the
    // format arguments fill that form's placeholders.
    this.titleTextData.setValue(titleTextPluralRes, titleTextQuantity, titleTextFormatArgs);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ descriptionText(@Nullable CharSequence descriptionText) {
    onMutation();
    this.descriptionTextData.setValue(descriptionText);
    return this;
  }

  /**
   * Same resolution as getTitleText, but applied to the description holder.
   */
  @Nullable
  public CharSequence getDescriptionText(Context context) {
    return this.descriptionTextData.toString(context);
  }

  @Override
  public SalesEmptyModelViewModel_ descriptionText(@StringRes int descriptionTextStringRes) {
    onMutation();
    this.descriptionTextData.setValue(descriptionTextStringRes);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ descriptionText(@StringRes int descriptionTextStringRes,
      Object... descriptionTextFormatArgs) {
    onMutation();
    this.descriptionTextData.setValue(descriptionTextStringRes, descriptionTextFormatArgs);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ descriptionTextQuantityRes(
      @PluralsRes int descriptionTextPluralRes, int descriptionTextQuantity,
      Object... descriptionTextFormatArgs) {
    onMutation();
    this.descriptionTextData.setValue(descriptionTextPluralRes, descriptionTextQuantity, descriptionTextFormatArgs);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ onBind(
      OnModelBoundListener<SalesEmptyModelViewModel_, SalesEmptyModelView> onBindListener) {
    onMutation();
    // A null argument simply clears the listener, because every call site checks for null.
    this.onBindListener_epoxyGeneratedModel = onBindListener;
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ onUnbind(
      OnModelUnboundListener<SalesEmptyModelViewModel_, SalesEmptyModelView> onUnbindListener) {
    onMutation();
    this.onUnbindListener_epoxyGeneratedModel = onUnbindListener;
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SalesEmptyModelViewModel_, SalesEmptyModelView> onVisibilityStateChangedListener) {
    onMutation();
    this.onVisibilityStateChangedListener_epoxyGeneratedModel = onVisibilityStateChangedListener;
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SalesEmptyModelViewModel_, SalesEmptyModelView> onVisibilityChangedListener) {
    onMutation();
    this.onVisibilityChangedListener_epoxyGeneratedModel = onVisibilityChangedListener;
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ reset() {
    onBindListener_epoxyGeneratedModel = null;
    onUnbindListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    imageRes = 0;
    titleTextData = new StringAttributeData(null);
    descriptionTextData = new StringAttributeData(null);
    super.reset();
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ hide() {
    // The hide, show, id and span overrides only forward to the base class and return this
    // concrete type, so chaining keeps the item-specific setters available.
    super.hide();
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ layout(@LayoutRes int layoutRes) {
    // The view is always built in code by buildView, so asking for a layout resource always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SalesEmptyModelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ id(@Nullable Number... _epoxyGeneratedModelIds) {
    // The varargs form folds any number of numbers into one id inside the base class.
    super.id(_epoxyGeneratedModelIds);
    return this;
  }

  @Override
  public SalesEmptyModelViewModel_ spanSizeOverride(
      @Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Same rule as layout: a programmatic view has no default layout, so this always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public String toString() {
    // Lists the image and both text holders, then appends the base class's own description.
    return "SalesEmptyModelViewModel_{"
        + "image_Int=" + imageRes
        + ", titleText_StringAttributeData=" + titleTextData
        + ", descriptionText_StringAttributeData=" + descriptionTextData
        + "}"
        + super.toString();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add only 1 or 0 here, for present or absent, so two models that differ only in
    // which listener instance they hold hash alike.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The image id is mixed in raw, and a text holder that is null adds 0.
    result = 31 * result + imageRes;
    result = 31 * result + (titleTextData != null ? titleTextData.hashCode() : 0);
    result = 31 * result + (descriptionTextData != null ? descriptionTextData.hashCode() : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The type check comes before super.equals, so the base fields such as the id are compared
    // before any field here.
    if (!(o instanceof SalesEmptyModelViewModel_)) return false;
    if (!super.equals(o)) return false;
    SalesEmptyModelViewModel_ that = (SalesEmptyModelViewModel_) o;
    // As in hashCode, listeners are compared only by whether they are set; replacing one listener
    // with another does not make the models unequal.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) return false;
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (imageRes != that.imageRes) return false;
    if (titleTextData != null ? !titleTextData.equals(that.titleTextData) : that.titleTextData != null) return false;
    if (descriptionTextData != null ? !descriptionTextData.equals(that.descriptionTextData) : that.descriptionTextData != null) return false;
    return true;
  }

  @Override
  public int getViewType() {
    // Returns 0 for every instance.
    return 0;
  }
}
