/*
 * Binds the gender_selection layout, which exposes only an ad container and an included toolbar.
 * Lookups run in order, adViewContainer then my_toolbar, and the first one missing stops binding
 * with a NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fennodex.ralrimex.R;

public final class GenderSelectionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ToolbarBinding myToolbar;

  private GenderSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ToolbarBinding myToolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is attached by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.gender_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // A missing title view inside the toolbar makes this call throw with the toolbar's inner id
      // rather than one of this layout's ids.
      ToolbarBinding binding_myToolbar = ToolbarBinding.bind(myToolbar);

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new GenderSelectionBinding((RelativeLayout) rootView, adViewContainer,
          binding_myToolbar);
    }
    // Reached only after a break, when id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
