/*
 * Describes one EvaluationBanner row for an Epoxy list. Setters record the banner text, two
 * evaluation values with their names and icons, a click listener and lifecycle listeners; each
 * calls onMutation first and returns the model so calls can be chained. buildView creates the
 * banner in code. The one-argument bind copies every recorded value onto the view, while the
 * two-argument bind copies only the values that differ from the previous model. equals and
 * hashCode cover the same fields and drive Epoxy's diffing, with listeners counted only by whether
 * they are set.
 */
package ru.ralvodex.dallavik.ui.core.items;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EvaluationBannerModel_ extends EpoxyModel<EvaluationBanner> implements GeneratedModel<EvaluationBanner>, EvaluationBannerModelBuilder {
  /**
   * Called from handlePostBind after every bind. It takes part in equality only by being non-null.
   */
  public OnModelBoundListener<EvaluationBannerModel_, EvaluationBanner> boundListener;
  /**
   * Called from unbind before the view's click listener is cleared.
   */
  public OnModelUnboundListener<EvaluationBannerModel_, EvaluationBanner> unboundListener;
  public OnModelVisibilityStateChangedListener<EvaluationBannerModel_, EvaluationBanner> visibilityStateListener;
  public OnModelVisibilityChangedListener<EvaluationBannerModel_, EvaluationBanner> visibilityListener;
  /**
   * Holds the text only when bannerText(CharSequence) was the last text setter. That setter
   * rejects null, and bannerText(Integer) and reset set this back to null.
   */
  @NotNull
  public CharSequence bannerTextString;
  // Bit 0: banner text set as a resource id, bit 1: set as a char sequence
  public final BitSet textSetFlags = new BitSet(9);
  /**
   * Resource id form of the text. The char sequence setter nulls it, so only one text source is
   * held at a time.
   */
  @Nullable
  public Integer bannerTextResId = null;
  @Nullable
  public Integer firstEvaluationValue = null;
  @Nullable
  public Integer secondEvaluationValue = null;
  @Nullable
  public Integer firstEvaluationNameValue = null;
  @Nullable
  public Integer secondEvaluationNameValue = null;
  @Nullable
  public Integer firstEvaluationIconValue = null;
  @Nullable
  public Integer secondEvaluationIconValue = null;
  /**
   * Either set raw or wrapped from a model click listener. bind pushes it to the view and unbind
   * clears it there.
   */
  @Nullable
  public View.OnClickListener bannerClickListener = null;

  /**
   * super.addTo registers the model. addWithDebugValidation then lets Epoxy catch later changes
   * through the checks in handlePreBind and handlePostBind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EvaluationBannerModel_)) {
      return false;
    }
    // Base state such as the id is compared before the banner fields.
    if (!super.equals(o)) {
      return false;
    }
    EvaluationBannerModel_ that = (EvaluationBannerModel_) o;
    // Listeners compare only by presence, so replacing one non-null listener with another keeps
    // the two models equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (bannerTextResId != null ? !bannerTextResId.equals(that.bannerTextResId) : that.bannerTextResId != null) {
      return false;
    }
    if (bannerTextString != null ? !bannerTextString.equals(that.bannerTextString) : that.bannerTextString != null) {
      return false;
    }
    if (firstEvaluationValue != null ? !firstEvaluationValue.equals(that.firstEvaluationValue) : that.firstEvaluationValue != null) {
      return false;
    }
    if (secondEvaluationValue != null ? !secondEvaluationValue.equals(that.secondEvaluationValue) : that.secondEvaluationValue != null) {
      return false;
    }
    if (firstEvaluationNameValue != null ? !firstEvaluationNameValue.equals(that.firstEvaluationNameValue) : that.firstEvaluationNameValue != null) {
      return false;
    }
    if (secondEvaluationNameValue != null ? !secondEvaluationNameValue.equals(that.secondEvaluationNameValue) : that.secondEvaluationNameValue != null) {
      return false;
    }
    if (firstEvaluationIconValue != null ? !firstEvaluationIconValue.equals(that.firstEvaluationIconValue) : that.firstEvaluationIconValue != null) {
      return false;
    }
    if (secondEvaluationIconValue != null ? !secondEvaluationIconValue.equals(that.secondEvaluationIconValue) : that.secondEvaluationIconValue != null) {
      return false;
    }
    if ((bannerClickListener == null) != (that.bannerClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 to match equals, which looks only at whether they are set; equal models
    // therefore hash alike.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (bannerTextResId != null ? bannerTextResId.hashCode() : 0);
    result = 31 * result + (bannerTextString != null ? bannerTextString.hashCode() : 0);
    result = 31 * result + (firstEvaluationValue != null ? firstEvaluationValue.hashCode() : 0);
    result = 31 * result + (secondEvaluationValue != null ? secondEvaluationValue.hashCode() : 0);
    result = 31 * result + (firstEvaluationNameValue != null ? firstEvaluationNameValue.hashCode() : 0);
    result = 31 * result + (secondEvaluationNameValue != null ? secondEvaluationNameValue.hashCode() : 0);
    result = 31 * result + (firstEvaluationIconValue != null ? firstEvaluationIconValue.hashCode() : 0);
    result = 31 * result + (secondEvaluationIconValue != null ? secondEvaluationIconValue.hashCode() : 0);
    result = 31 * result + (bannerClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Both text fields are printed, so the one that is null shows which source is unused.
    return "EvaluationBannerModel_{"
        + "bannerText_Integer=" + bannerTextResId
        + ", bannerText_CharSequence=" + bannerTextString
        + ", firstEvaluation_Integer=" + firstEvaluationValue
        + ", secondEvaluation_Integer=" + secondEvaluationValue
        + ", firstEvaluationName_Integer=" + firstEvaluationNameValue
        + ", secondEvaluationName_Integer=" + secondEvaluationNameValue
        + ", firstEvaluationIcon_Integer=" + firstEvaluationIconValue
        + ", secondEvaluationIcon_Integer=" + secondEvaluationIconValue
        + ", bannerOnClickListener_OnClickListener=" + bannerClickListener
        + "}"
        + super.toString();
  }

  /**
   * The view is built in code from the parent's context, filling the width and wrapping its
   * content in height.
   */
  @Override
  public EvaluationBanner buildView(ViewGroup parent) {
    EvaluationBanner v = new EvaluationBanner(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EvaluationBanner view,
      final int position) {
    // Fails if a setter ran between adding the model to the controller and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public EvaluationBannerModel_ firstEvaluation(@Nullable Integer firstEvaluation) {
    // onMutation comes before each assignment so that Epoxy can catch changes made after the model
    // was added.
    onMutation();
    firstEvaluationValue = firstEvaluation;
    return this;
  }

  @Override
  public EvaluationBannerModel_ firstEvaluationIcon(@Nullable Integer firstEvaluationIcon) {
    onMutation();
    firstEvaluationIconValue = firstEvaluationIcon;
    return this;
  }

  @Override
  public EvaluationBannerModel_ firstEvaluationName(@Nullable Integer firstEvaluationName) {
    onMutation();
    firstEvaluationNameValue = firstEvaluationName;
    return this;
  }

  @Override
  public void handlePostBind(EvaluationBanner object, int position) {
    if (boundListener != null) {
      // The listener runs before the check, so any change it makes to this model is reported by
      // validateStateHasNotChangedSinceAdded.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // setSetup runs last, after bind has already pushed every value onto the view.
    object.setSetup();
  }

  @Override
  public EvaluationBannerModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always takes the full row; in a 3-span grid this returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Layout resources have no use here because buildView creates the view in code.
   */
  @Override
  public EvaluationBannerModel_ layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EvaluationBannerModel_ onBind(
      OnModelBoundListener<EvaluationBannerModel_, EvaluationBanner> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public EvaluationBannerModel_ onUnbind(
      OnModelUnboundListener<EvaluationBannerModel_, EvaluationBanner> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  /**
   * Clears both text flags along with the values. A later bind then falls to its last branch and
   * passes a null resource id.
   */
  @Override
  public EvaluationBannerModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateListener = null;
    visibilityListener = null;
    textSetFlags.clear();
    bannerTextResId = null;
    bannerTextString = null;
    firstEvaluationValue = null;
    secondEvaluationValue = null;
    firstEvaluationNameValue = null;
    secondEvaluationNameValue = null;
    firstEvaluationIconValue = null;
    secondEvaluationIconValue = null;
    bannerClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public EvaluationBannerModel_ secondEvaluation(@Nullable Integer secondEvaluation) {
    onMutation();
    secondEvaluationValue = secondEvaluation;
    return this;
  }

  @Override
  public EvaluationBannerModel_ secondEvaluationIcon(@Nullable Integer secondEvaluationIcon) {
    onMutation();
    secondEvaluationIconValue = secondEvaluationIcon;
    return this;
  }

  @Override
  public EvaluationBannerModel_ secondEvaluationName(@Nullable Integer secondEvaluationName) {
    onMutation();
    secondEvaluationNameValue = secondEvaluationName;
    return this;
  }

  /**
   * Runs the base unbind and the unbind listener, then removes the click listener so a recycled
   * view stops calling into this model.
   */
  @Override
  public void unbind(EvaluationBanner object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setBannerOnClickListener(null);
  }

  /**
   * A null argument clears the listener. Otherwise the model listener is wrapped into a
   * View.OnClickListener that reports this model and the clicked view.
   */
  @Override
  public EvaluationBannerModel_ bannerOnClickListener(
      @Nullable OnModelClickListener<EvaluationBannerModel_, EvaluationBanner> listener) {
    onMutation();
    if (listener == null) {
      bannerClickListener = null;
    } else {
      bannerClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public EvaluationBannerModel_ bannerText(@Nullable Integer bannerText) {
    // Setting bit 0, clearing bit 1 and nulling the string keep the text source exclusive. For
    // example, bannerText("Hi") followed by bannerText(5) binds only id 5.
    textSetFlags.set(0);
    textSetFlags.clear(1);
    bannerTextString = null;
    onMutation();
    this.bannerTextResId = bannerText;
    return this;
  }

  /**
   * Pushes every field regardless of the view's current state. It is used for a first bind and
   * when the previous model is of another type.
   */
  @Override
  public void bind(EvaluationBanner object) {
    super.bind(object);
    // The text source is chosen by flag. With neither flag set, no text setter has run since
    // creation or reset, so bannerTextResId is null and null is passed.
    if (textSetFlags.get(0)) {
      object.setBannerText(bannerTextResId);
    } else if (textSetFlags.get(1)) {
      object.setBannerText(bannerTextString);
    } else {
      object.setBannerText(bannerTextResId);
    }
    object.setSecondEvaluationName(secondEvaluationNameValue);
    object.setSecondEvaluation(secondEvaluationValue);
    object.setFirstEvaluation(firstEvaluationValue);
    object.setFirstEvaluationName(firstEvaluationNameValue);
    object.setSecondEvaluationIcon(secondEvaluationIconValue);
    object.setBannerOnClickListener(bannerClickListener);
    object.setFirstEvaluationIcon(firstEvaluationIconValue);
  }

  /**
   * Diff bind: each setter on the view runs only when this model's value differs from the previous
   * model's.
   */
  @Override
  public void bind(EvaluationBanner object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so everything is bound.
    if (!(previousModel instanceof EvaluationBannerModel_)) {
      bind(object);
      return;
    }
    EvaluationBannerModel_ that = (EvaluationBannerModel_) previousModel;
    super.bind(object);
    // Text is rebound when its source kind changes or its value differs. Example: the previous
    // model held the string "A" and this one holds id 5; bit 0 is unset on that model, so
    // setBannerText(5) runs.
    if (textSetFlags.get(0)) {
      if (that.textSetFlags.get(0)) {
        if (bannerTextResId != null ? !bannerTextResId.equals(that.bannerTextResId) : that.bannerTextResId != null) {
          object.setBannerText(bannerTextResId);
        }
      } else {
        object.setBannerText(bannerTextResId);
      }
    } else if (textSetFlags.get(1)) {
      if (that.textSetFlags.get(1)) {
        if (bannerTextString != null ? !bannerTextString.equals(that.bannerTextString) : that.bannerTextString != null) {
          object.setBannerText(bannerTextString);
        }
      } else {
        object.setBannerText(bannerTextString);
      }
    } else if (that.textSetFlags.get(0) || that.textSetFlags.get(1)) {
      object.setBannerText(bannerTextResId);
    }
    // Each remaining value is compared with equals, counting two nulls as equal, and is set only
    // on a difference.
    if (secondEvaluationNameValue != null ? !secondEvaluationNameValue.equals(that.secondEvaluationNameValue) : that.secondEvaluationNameValue != null) {
      object.setSecondEvaluationName(secondEvaluationNameValue);
    }
    if (secondEvaluationValue != null ? !secondEvaluationValue.equals(that.secondEvaluationValue) : that.secondEvaluationValue != null) {
      object.setSecondEvaluation(secondEvaluationValue);
    }
    if (firstEvaluationValue != null ? !firstEvaluationValue.equals(that.firstEvaluationValue) : that.firstEvaluationValue != null) {
      object.setFirstEvaluation(firstEvaluationValue);
    }
    if (firstEvaluationNameValue != null ? !firstEvaluationNameValue.equals(that.firstEvaluationNameValue) : that.firstEvaluationNameValue != null) {
      object.setFirstEvaluationName(firstEvaluationNameValue);
    }
    if (secondEvaluationIconValue != null ? !secondEvaluationIconValue.equals(that.secondEvaluationIconValue) : that.secondEvaluationIconValue != null) {
      object.setSecondEvaluationIcon(secondEvaluationIconValue);
    }
    // Compared by presence alone, matching equals.
    if ((bannerClickListener == null) != (that.bannerClickListener == null)) {
      object.setBannerOnClickListener(bannerClickListener);
    }
    if (firstEvaluationIconValue != null ? !firstEvaluationIconValue.equals(that.firstEvaluationIconValue) : that.firstEvaluationIconValue != null) {
      object.setFirstEvaluationIcon(firstEvaluationIconValue);
    }
  }

  /**
   * The model's own listener runs first, then the base handling; the state callback below follows
   * the same order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EvaluationBanner view) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EvaluationBanner view) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public EvaluationBannerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EvaluationBannerModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Nullable
  public Integer firstEvaluation() {
    return firstEvaluationValue;
  }

  @Nullable
  public Integer firstEvaluationIcon() {
    return firstEvaluationIconValue;
  }

  @Nullable
  public Integer firstEvaluationName() {
    return firstEvaluationNameValue;
  }

  @Nullable
  public Integer secondEvaluation() {
    return secondEvaluationValue;
  }

  @Nullable
  public Integer secondEvaluationIcon() {
    return secondEvaluationIconValue;
  }

  @Nullable
  public Integer secondEvaluationName() {
    return secondEvaluationNameValue;
  }

  @Override
  public EvaluationBannerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EvaluationBannerModel_ bannerOnClickListener(@Nullable View.OnClickListener bannerOnClickListener) {
    onMutation();
    this.bannerClickListener = bannerOnClickListener;
    return this;
  }

  @Override
  public EvaluationBannerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EvaluationBannerModel_, EvaluationBanner> listener) {
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  @Override
  public EvaluationBannerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EvaluationBannerModel_, EvaluationBanner> listener) {
    onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Nullable
  public View.OnClickListener bannerOnClickListener() {
    return bannerClickListener;
  }

  /**
   * Null is rejected with IllegalArgumentException before any flag or field changes.
   */
  @Override
  public EvaluationBannerModel_ bannerText(@NotNull CharSequence bannerText) {
    if (bannerText == null) {
      throw new IllegalArgumentException("bannerText cannot be null");
    }
    textSetFlags.set(1);
    textSetFlags.clear(0);
    bannerTextResId = null;
    onMutation();
    this.bannerTextString = bannerText;
    return this;
  }

  /**
   * Each id overload defers to EpoxyModel and returns this model so calls can be chained.
   */
  @Override
  public EvaluationBannerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EvaluationBannerModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EvaluationBannerModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EvaluationBannerModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EvaluationBannerModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EvaluationBannerModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Holds a value only after bannerText(CharSequence); bannerText(Integer) and reset clear it.
   */
  @NotNull
  public CharSequence bannerTextCharSequence() {
    return bannerTextString;
  }

  @Nullable
  public Integer bannerTextInteger() {
    return bannerTextResId;
  }

  /**
   * There is no layout, since the view is constructed by buildView.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The view type is fixed at zero instead of being derived from a layout, because
   * getDefaultLayout throws here.
   */
  @Override
  public int getViewType() {
    return 0;
  }
}
