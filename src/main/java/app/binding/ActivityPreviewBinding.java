/*
 * Gives typed access to the activity_preview layout's ad container, image view and toolbar.
 * inflate creates the root and hands it to bind, which looks up the three children by id, wraps
 * the toolbar in a ToolbarBinding and throws for the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.fennodex.ralrimex.R;

public final class ActivityPreviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final ToolbarBinding myToolbar;

  private ActivityPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppCompatImageView ivPreview,
      @NonNull ToolbarBinding myToolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.ivPreview = ivPreview;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root; attaching is a separate addView that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // If only the image view is absent, the break leaves id at R.id.iv_preview and that name is
      // reported.
      id = R.id.iv_preview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_myToolbar = ToolbarBinding.bind(myToolbar);

      // Reached only when all three views exist; the cast requires a RelativeLayout root.
      return new ActivityPreviewBinding((RelativeLayout) rootView, adViewContainer, ivPreview,
          binding_myToolbar);
    }
    // Failure path after a break: looks up the resource name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
