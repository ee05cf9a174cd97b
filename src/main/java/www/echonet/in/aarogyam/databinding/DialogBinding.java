/*
 * Binds the dialog layout, a RelativeLayout root holding a progress bar and one text view. inflate
 * creates the tree and passes its root to bind, which returns a binding only if both children are
 * found and otherwise throws with the first missing ID.
 */
package www.echonet.in.aarogyam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.aarogyam.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView txt;

  private DialogBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar1,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the layout's own
    // root. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. It runs only after both lookups
      // succeed.
      return new DialogBinding((RelativeLayout) rootView, progressBar1, txt);
    }
    // Runs after a break. id still names the view that was not found, for example R.id.txt when
    // progressBar1 exists but txt does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
