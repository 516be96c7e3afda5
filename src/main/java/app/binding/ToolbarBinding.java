/*
 * Binds the toolbar layout to its title text view. The other bindings call bind on the toolbar
 * they include, so a missing title fails there too. bind looks up tv_toolbar_title and throws a
 * NullPointerException naming it if absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.fennodex.ralrimex.R;

public final class ToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView adds it only when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // tv_toolbar_title is the only lookup, so a break always reports that id.
    missingId: {
      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // A root that is not an appcompat Toolbar makes this cast throw ClassCastException.
      return new ToolbarBinding((Toolbar) rootView, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
