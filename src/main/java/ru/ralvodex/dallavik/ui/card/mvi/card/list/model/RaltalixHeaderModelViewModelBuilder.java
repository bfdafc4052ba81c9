/*
 * Declares the chained setter set for building a RaltalixHeaderModelViewModel_, a model for
 * RaltalixHeaderModelView with button text and a button click listener. Each setter returns the
 * builder so calls can be strung together.
 */
package ru.ralvodex.dallavik.ui.card.mvi.card.list.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A template for a class that builds an equivalent {@link com.airbnb.epoxy.EpoxyModel} for a {@link RaltalixHeaderModelView}.
 */
public interface RaltalixHeaderModelViewModelBuilder {

  /**
   * Setter chain for RaltalixHeaderModelViewModel_, where each call returns the builder. The id
   * overloads set the model id that Epoxy uses to match items between builds.
   */
  RaltalixHeaderModelViewModelBuilder id(long id);

  /**
   * The remaining id overloads take two longs, text, several numbers, text plus a long, or several
   * text keys.
   */
  RaltalixHeaderModelViewModelBuilder id(long id1, long id2);

  RaltalixHeaderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence id);

  RaltalixHeaderModelViewModelBuilder id(@androidx.annotation.Nullable Number... ids);

  RaltalixHeaderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1, long id);

  RaltalixHeaderModelViewModelBuilder id(@androidx.annotation.Nullable CharSequence key1,
          @androidx.annotation.Nullable CharSequence... otherKeys);

  /**
   * Button text is marked not-null.
   */
  RaltalixHeaderModelViewModelBuilder buttonText(@NotNull String buttonText);

  /**
   * Takes a callback typed with the model and its view; the next overload takes a plain
   * View.OnClickListener. Both are marked nullable.
   */
  RaltalixHeaderModelViewModelBuilder buttonClickListener(@Nullable OnModelClickListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> buttonClickListener);

  RaltalixHeaderModelViewModelBuilder buttonClickListener(@Nullable View.OnClickListener buttonClickListener);

  /**
   * Bind and unbind hooks receive the header model and its view.
   */
  RaltalixHeaderModelViewModelBuilder onBind(OnModelBoundListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> onModelBoundListener);

  RaltalixHeaderModelViewModelBuilder onUnbind(OnModelUnboundListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> onModelUnboundListener);

  /**
   * The two visibility hooks take callbacks typed with the header model and view.
   */
  RaltalixHeaderModelViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> onModelVisibilityStateChangedListener);

  RaltalixHeaderModelViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<RaltalixHeaderModelViewModel_, RaltalixHeaderModelView> onModelVisibilityChangedListener);

  /**
   * The span size callback may be null.
   */
  RaltalixHeaderModelViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
