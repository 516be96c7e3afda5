/*
 * Holds typed references to the activity_zodiac layout's ad container, toolbar and list. bind
 * looks up the three ids beneath the root in order, wraps the toolbar view in a ToolbarBinding,
 * and either builds the holder or throws naming the first missing id; inflate creates the root and
 * then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fennodex.ralrimex.R;

public final class ActivityZodiacBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ToolbarBinding myToolbar;

  @NonNull
  public final RecyclerView rvZodiac;

  private ActivityZodiacBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ToolbarBinding myToolbar,
      @NonNull RecyclerView rvZodiac) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.myToolbar = myToolbar;
    this.rvZodiac = rvZodiac;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZodiacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZodiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root; a separate addView attaches it and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_zodiac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZodiacBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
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
      ToolbarBinding binding_myToolbar = ToolbarBinding.bind(myToolbar);

      // Checked last, so a missing rv_zodiac is reported only when the ad container and toolbar
      // are both present.
      id = R.id.rv_zodiac;
      RecyclerView rvZodiac = ViewBindings.findChildViewById(rootView, id);
      if (rvZodiac == null) {
        break missingId;
      }

      // Requires a RelativeLayout root for the cast.
      return new ActivityZodiacBinding((RelativeLayout) rootView, adViewContainer, binding_myToolbar,
          rvZodiac);
    }
    // id names the lookup that broke out of the block, e.g. R.id.rv_zodiac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
