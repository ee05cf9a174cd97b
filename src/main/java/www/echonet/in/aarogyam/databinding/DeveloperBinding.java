/*
 * Gives typed access to the views of the developer layout: a group of buttons, an image, two
 * read-only text views and one editable text field, all inside a ScrollView root. The inflate
 * overloads create the tree and pass its root to bind. bind checks each required ID in turn and
 * either builds the binding or throws, naming the first view it could not find.
 */
package www.echonet.in.aarogyam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.aarogyam.R;

public final class DeveloperBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnad;

  @NonNull
  public final Button btnemail;

  @NonNull
  public final Button btnok;

  @NonNull
  public final Button btnring;

  @NonNull
  public final Button btnsendsms;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtimei;

  @NonNull
  public final EditText txtsms;

  @NonNull
  public final TextView txtview;

  /**
   * Only bind calls this constructor, so every argument has already been found in the tree. The
   * argument order must match bind's call, because the five Button parameters could be swapped
   * without any compile error.
   */
  private DeveloperBinding(@NonNull ScrollView rootView, @NonNull Button btnad,
      @NonNull Button btnemail, @NonNull Button btnok, @NonNull Button btnring,
      @NonNull Button btnsendsms, @NonNull ImageView imageView, @NonNull TextView txtimei,
      @NonNull EditText txtsms, @NonNull TextView txtview) {
    this.rootView = rootView;
    this.btnad = btnad;
    this.btnemail = btnemail;
    this.btnok = btnok;
    this.btnring = btnring;
    this.btnsendsms = btnsendsms;
    this.imageView = imageView;
    this.txtimei = txtimei;
    this.txtsms = txtsms;
    this.txtview = txtview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own ScrollView root is returned and passed to
    // bind. Attachment, if requested, happens on the next line, and parent must then be non-null.
    View root = inflater.inflate(R.layout.developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeveloperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the view that was absent, for example R.id.txtimei if all five buttons and the
    // image were found.
    missingId: {
      id = R.id.btnad;
      Button btnad = ViewBindings.findChildViewById(rootView, id);
      if (btnad == null) {
        break missingId;
      }

      id = R.id.btnemail;
      Button btnemail = ViewBindings.findChildViewById(rootView, id);
      if (btnemail == null) {
        break missingId;
      }

      id = R.id.btnok;
      Button btnok = ViewBindings.findChildViewById(rootView, id);
      if (btnok == null) {
        break missingId;
      }

      id = R.id.btnring;
      Button btnring = ViewBindings.findChildViewById(rootView, id);
      if (btnring == null) {
        break missingId;
      }

      id = R.id.btnsendsms;
      Button btnsendsms = ViewBindings.findChildViewById(rootView, id);
      if (btnsendsms == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtimei;
      TextView txtimei = ViewBindings.findChildViewById(rootView, id);
      if (txtimei == null) {
        break missingId;
      }

      id = R.id.txtsms;
      // txtsms is the only EditText here, while txtimei and txtview are TextView. The local types
      // must match the field types, or the constructor call would not compile.
      EditText txtsms = ViewBindings.findChildViewById(rootView, id);
      if (txtsms == null) {
        break missingId;
      }

      id = R.id.txtview;
      TextView txtview = ViewBindings.findChildViewById(rootView, id);
      if (txtview == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A non-ScrollView root fails with a
      // ClassCastException, not with the missing-view message.
      return new DeveloperBinding((ScrollView) rootView, btnad, btnemail, btnok, btnring, btnsendsms,
          imageView, txtimei, txtsms, txtview);
    }
    // Converts the numeric ID left over from the failed lookup into its resource name for the
    // message. This ensures bind never returns a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
