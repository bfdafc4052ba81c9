/*
 * Compares each new LoyaltyInfoScreen.ViewState with the previous one and calls the Renderer only
 * for the loyalty info. The first state is always rendered, and later ones only when their loyalty
 * info differs by equals. The Builder needs target to be called before build.
 */
package ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONException;

public final class ViewStateDiffDispatcher implements DiffDispatcher<LoyaltyInfoScreen.ViewState> {
  public final LoyaltyInfoScreen.Renderer renderer;

  public ViewStateDiffDispatcher(LoyaltyInfoScreen.Renderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void dispatch(@Nonnull final LoyaltyInfoScreen.ViewState current, @Nullable final LoyaltyInfoScreen.ViewState previous) throws JSONException {
    LoyaltyInfoScreen.Renderer renderer = this.renderer;
    // A null previous state means this is the first dispatch, so the loyalty info is rendered
    // unconditionally, even when it is null.
    if (previous == null) {
      renderer.renderLoyaltyInfo(current.getLoyaltyInfo());
    } else {
      LoyaltyInfoScreen.LoyaltyInfoData currentLoyaltyInfo = current.getLoyaltyInfo();
      LoyaltyInfoScreen.LoyaltyInfoData previousLoyaltyInfo = previous.getLoyaltyInfo();
      // The comparison handles null: two nulls count as unchanged, while going from set to null
      // still renders, passing null to the renderer.
      if (currentLoyaltyInfo != null ? !currentLoyaltyInfo.equals(previousLoyaltyInfo) : previousLoyaltyInfo != null) {
        renderer.renderLoyaltyInfo(current.getLoyaltyInfo());
      }
    }
  }

  public static final class Builder {
    public LoyaltyInfoScreen.Renderer renderer;

    @Nonnull
    public final ViewStateDiffDispatcher build() {
      if(renderer == null) {
        // build fails fast if target was never called, rather than creating a dispatcher with no
        // renderer.
        throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
      }
      return new ViewStateDiffDispatcher(renderer);
    }

    @Nonnull
    public final Builder target(@Nonnull LoyaltyInfoScreen.Renderer target) {
      this.renderer = target;
      return this;
    }
  }
}
