package ru.ralvodex.dallavik.ui.card.mvi.update;

import com.github.lorrovo.diffdispatcher.DiffDispatcher;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Dispatcher for NeedUpdateScreen.ViewState. Its dispatch has an empty body, so no state reaches
 * the renderer through it.
 */
public final class ViewStateDiffDispatcher implements DiffDispatcher<NeedUpdateScreen.ViewState> {
                  public final NeedUpdateScreen.Renderer renderer;
            
              public ViewStateDiffDispatcher(NeedUpdateScreen.Renderer renderer) {
                this.renderer = renderer;
              }
            
              @Override
              public final void dispatch(@Nonnull NeedUpdateScreen.ViewState model, @Nullable NeedUpdateScreen.ViewState prevModelOrNull) {
              }

            
              /**
               * Call target with a non-null renderer before calling build.
               */
              public static final class Builder {
                public NeedUpdateScreen.Renderer renderer;
        
        
              /**
               * Sets the value of "target" property (receiver object of the generated class methods).
               *
               * @param renderer
               *            the value to be set
               * @return {@code this} for method chaining
               */
              @Nonnull
              public final ViewStateDiffDispatcher.Builder target(@Nonnull final NeedUpdateScreen.Renderer renderer) {
                this.renderer = renderer;
                return this;
              }
            
              /**
               * Builds a new {@link ViewStateDiffDispatcher} object.
               *
               * @return new {@code ViewStateDiffDispatcher} built with parameters of this {@code ViewStateDiffDispatcher.Builder}
               */
              @Nonnull
              public final ViewStateDiffDispatcher build() {
                  // Throws when no renderer was set, so every dispatcher this builder returns
                  // holds a non-null renderer.
                  if (this.renderer == null) {
                    throw new IllegalStateException("no \"receiver\" specified, use \"target\" Builder's method to set it");
                  }
                return new ViewStateDiffDispatcher(this.renderer);
              }
            
            }
          }
