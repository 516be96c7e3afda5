/*
 * Collects the views of the activity_name_combiner layout: an ad container, two text input fields
 * and a toolbar. bind searches the root for each id in declaration order and returns the holder
 * only when all four are present; inflate creates the root and then defers to bind. The toolbar
 * view is handed to ToolbarBinding.bind so callers reach it through myToolbar.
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

import com.google.android.material.textfield.TextInputEditText;
import com.fennodex.ralrimex.R;

public final class ActivityNameCombinerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPartnerName;

  @NonNull
  public final ToolbarBinding myToolbar;

  private ActivityNameCombinerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPartnerName, @NonNull ToolbarBinding myToolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.etName = etName;
    this.etPartnerName = etPartnerName;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameCombinerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameCombinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root; addView then attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_name_combiner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameCombinerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // If only etPartnerName is missing, id holds R.id.etPartnerName when the break fires, so
      // that name is reported.
      id = R.id.etPartnerName;
      TextInputEditText etPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (etPartnerName == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // Built after the last lookup, so no other lookup can fail once the nested toolbar binding
      // exists.
      ToolbarBinding binding_myToolbar = ToolbarBinding.bind(myToolbar);

      // The constructor takes the views in field order; the root cast requires a RelativeLayout.
      return new ActivityNameCombinerBinding((RelativeLayout) rootView, adViewContainer, etName,
          etPartnerName, binding_myToolbar);
    }
    // Failure path: turns id into a resource name and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
