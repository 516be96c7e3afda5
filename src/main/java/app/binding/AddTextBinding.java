/*
 * Holds typed references to the views in the add_text layout: a font list, a text input, a preview
 * text and an included toolbar wrapped in its own ToolbarBinding. Both inflate methods end in
 * bind, which looks up each required view by id and fails fast with a NullPointerException naming
 * the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.fennodex.ralrimex.R;

public final class AddTextBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ListView fontList;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final ToolbarBinding myToolbar;

  @NonNull
  public final AppCompatTextView previewText;

  private AddTextBinding(@NonNull LinearLayoutCompat rootView, @NonNull ListView fontList,
      @NonNull AppCompatEditText inputText, @NonNull ToolbarBinding myToolbar,
      @NonNull AppCompatTextView previewText) {
    this.rootView = rootView;
    this.fontList = fontList;
    this.inputText = inputText;
    this.myToolbar = myToolbar;
    this.previewText = previewText;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view, so the view is added only once, through addView below.
    View root = inflater.inflate(R.layout.add_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id holding exactly the view that was
    // missing.
    missingId: {
      id = R.id.fontList;
      ListView fontList = ViewBindings.findChildViewById(rootView, id);
      if (fontList == null) {
        break missingId;
      }

      id = R.id.inputText;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      View myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }
      // The toolbar's own bind runs here and throws on its own if its title view is missing,
      // naming that inner id instead.
      ToolbarBinding binding_myToolbar = ToolbarBinding.bind(myToolbar);

      id = R.id.previewText;
      AppCompatTextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayoutCompat.
      return new AddTextBinding((LinearLayoutCompat) rootView, fontList, inputText,
          binding_myToolbar, previewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
