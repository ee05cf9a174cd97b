/*
 * Wraps the dataentryitem layout so callers get typed, non-null references to its buttons, tables,
 * image, progress bar, relative layouts, spinners and text fields without calling findViewById
 * themselves. The two inflate overloads build the view tree and then hand the root to bind. bind
 * looks up every required child by ID in a fixed order and builds the binding only if all of them
 * exist; otherwise it stops at the first missing one and throws. Each field is set once in the
 * private constructor and never changes afterwards.
 */
package www.echonet.in.aarogyam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.echonet.in.aarogyam.R;

/**
 * Instances are created only by bind, through the private constructor. A binding therefore always
 * holds a full set of views from one inflated tree, and its public fields can be read directly
 * without null checks.
 */
public final class DataentryitemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed ScrollView because bind casts the
   * supplied root to that type before calling the constructor.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and annotated non-null. That holds because bind calls the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Button btnclr;

  @NonNull
  public final Button btndatex;

  @NonNull
  public final Button btndel;

  @NonNull
  public final Button btnfrom;

  @NonNull
  public final Button btngetfile;

  @NonNull
  public final Button btngettextfile;

  @NonNull
  public final Button btnsave;

  @NonNull
  public final Button btntime;

  /**
   * The table layouts are exposed like the other views. Callers can add or remove rows on them,
   * but the reference itself cannot be replaced.
   */
  @NonNull
  public final TableLayout firsttable;

  @NonNull
  public final TableLayout firsttablex;

  @NonNull
  public final TableLayout firsttablexq;

  @NonNull
  public final TableLayout firsttablexx;

  @NonNull
  public final TableLayout firsttablexxx;

  @NonNull
  public final ImageView imageView1;

  /**
   * The progress bar is bound like any other child. Showing or hiding it is left to the code that
   * holds the binding.
   */
  @NonNull
  public final ProgressBar progressBar1;

  /**
   * The relative layouts are container views inside the root, exposed so callers can change their
   * visibility or contents as a group.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl14;

  @NonNull
  public final RelativeLayout rlsecond;

  @NonNull
  public final RelativeLayout rlthree;

  /**
   * The spinners arrive without adapters or listeners. Code holding the binding must attach them
   * before the spinners show choices or report selections.
   */
  @NonNull
  public final Spinner spbg;

  @NonNull
  public final Spinner spbody;

  @NonNull
  public final Spinner spcomp;

  @NonNull
  public final Spinner spdiet;

  @NonNull
  public final Spinner spdrink;

  @NonNull
  public final Spinner spgender;

  @NonNull
  public final Spinner spitem;

  @NonNull
  public final Spinner spjobtype;

  @NonNull
  public final Spinner spms;

  @NonNull
  public final Spinner spnation;

  @NonNull
  public final Spinner spsmoking;

  @NonNull
  public final Spinner spstate;

  @NonNull
  public final Spinner spstatex;

  @NonNull
  public final Spinner spworkstate;

  /**
   * Most text fields are typed EditText, so callers can read and edit input directly, for example
   * with getText().
   */
  @NonNull
  public final EditText txtabout;

  @NonNull
  public final EditText txtdata;

  @NonNull
  public final EditText txtdob;

  @NonNull
  public final EditText txtedu;

  @NonNull
  public final EditText txtfatheroccu;

  @NonNull
  public final EditText txtgautra;

  @NonNull
  public final EditText txtheight;

  @NonNull
  public final EditText txtincome;

  /**
   * txtinfo is declared as TextView rather than EditText, as are txtsize and txtwelcome further
   * down. Callers get only TextView methods on these three without a cast.
   */
  @NonNull
  public final TextView txtinfo;

  @NonNull
  public final EditText txtlang;

  @NonNull
  public final EditText txtname;

  @NonNull
  public final TextView txtsize;

  @NonNull
  public final EditText txttime;

  @NonNull
  public final EditText txtweight;

  @NonNull
  public final TextView txtwelcome;

  @NonNull
  public final EditText txtwork;

  @NonNull
  public final EditText txtworkcity;

  /**
   * The parameter order must match the argument list in bind's constructor call exactly. Many
   * neighbouring parameters share a type, so swapping two of them would still compile but would
   * wire a field to the wrong view.
   */
  private DataentryitemBinding(@NonNull ScrollView rootView, @NonNull Button btnUpdate,
      @NonNull Button btnclr, @NonNull Button btndatex, @NonNull Button btndel,
      @NonNull Button btnfrom, @NonNull Button btngetfile, @NonNull Button btngettextfile,
      @NonNull Button btnsave, @NonNull Button btntime, @NonNull TableLayout firsttable,
      @NonNull TableLayout firsttablex, @NonNull TableLayout firsttablexq,
      @NonNull TableLayout firsttablexx, @NonNull TableLayout firsttablexxx,
      @NonNull ImageView imageView1, @NonNull ProgressBar progressBar1,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rl14, @NonNull RelativeLayout rlsecond,
      @NonNull RelativeLayout rlthree, @NonNull Spinner spbg, @NonNull Spinner spbody,
      @NonNull Spinner spcomp, @NonNull Spinner spdiet, @NonNull Spinner spdrink,
      @NonNull Spinner spgender, @NonNull Spinner spitem, @NonNull Spinner spjobtype,
      @NonNull Spinner spms, @NonNull Spinner spnation, @NonNull Spinner spsmoking,
      @NonNull Spinner spstate, @NonNull Spinner spstatex, @NonNull Spinner spworkstate,
      @NonNull EditText txtabout, @NonNull EditText txtdata, @NonNull EditText txtdob,
      @NonNull EditText txtedu, @NonNull EditText txtfatheroccu, @NonNull EditText txtgautra,
      @NonNull EditText txtheight, @NonNull EditText txtincome, @NonNull TextView txtinfo,
      @NonNull EditText txtlang, @NonNull EditText txtname, @NonNull TextView txtsize,
      @NonNull EditText txttime, @NonNull EditText txtweight, @NonNull TextView txtwelcome,
      @NonNull EditText txtwork, @NonNull EditText txtworkcity) {
    // The constructor only stores references. It does not copy, inspect or change any view.
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.btnclr = btnclr;
    this.btndatex = btndatex;
    this.btndel = btndel;
    this.btnfrom = btnfrom;
    this.btngetfile = btngetfile;
    this.btngettextfile = btngettextfile;
    this.btnsave = btnsave;
    this.btntime = btntime;
    this.firsttable = firsttable;
    this.firsttablex = firsttablex;
    this.firsttablexq = firsttablexq;
    this.firsttablexx = firsttablexx;
    this.firsttablexxx = firsttablexxx;
    this.imageView1 = imageView1;
    this.progressBar1 = progressBar1;
    this.relativeLayout1 = relativeLayout1;
    this.rl = rl;
    this.rl14 = rl14;
    this.rlsecond = rlsecond;
    this.rlthree = rlthree;
    this.spbg = spbg;
    this.spbody = spbody;
    this.spcomp = spcomp;
    this.spdiet = spdiet;
    this.spdrink = spdrink;
    this.spgender = spgender;
    this.spitem = spitem;
    this.spjobtype = spjobtype;
    this.spms = spms;
    this.spnation = spnation;
    this.spsmoking = spsmoking;
    this.spstate = spstate;
    this.spstatex = spstatex;
    this.spworkstate = spworkstate;
    this.txtabout = txtabout;
    this.txtdata = txtdata;
    this.txtdob = txtdob;
    this.txtedu = txtedu;
    this.txtfatheroccu = txtfatheroccu;
    this.txtgautra = txtgautra;
    this.txtheight = txtheight;
    this.txtincome = txtincome;
    this.txtinfo = txtinfo;
    this.txtlang = txtlang;
    this.txtname = txtname;
    this.txtsize = txtsize;
    this.txttime = txttime;
    this.txtweight = txtweight;
    this.txtwelcome = txtwelcome;
    this.txtwork = txtwork;
    this.txtworkcity = txtworkcity;
  }

  /**
   * Returns the ScrollView passed to bind, which is the outermost view of the inflated layout.
   * This is the view a caller would set as content or add to a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment. The inflated root's layout parameters are therefore not
   * resolved against any container, and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static DataentryitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent. When attachToParent is true, parent must
   * not be null, because parent.addView is called on it unchecked.
   */
  @NonNull
  public static DataentryitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants attachment. That way inflate
    // returns the layout's own root rather than parent, while parent still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.dataentryitem, parent, false);
    // Attachment is done here by hand after inflation, so the root that bind receives is the
    // layout's ScrollView in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same lookup checks as a view passed to bind directly, so a
    // layout lacking any required ID fails here.
    return bind(root);
  }

  /**
   * Binds an already inflated view. rootView must be the dataentryitem root, a ScrollView whose
   * descendants carry every required ID. Otherwise the method throws instead of returning a
   * partial binding.
   */
  @NonNull
  public static DataentryitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup uses break to jump past the return at the end of this labeled block into
    // the error path below. So the error path only runs when some view is absent.
    missingId: {
      // id is assigned before each lookup. When a break happens, id still holds the ID of the view
      // that was not found, and the error message reports that view.
      id = R.id.btnUpdate;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. Its generic return type lets each local be declared with the expected widget
      // class, so a view of another class under the same ID fails with a ClassCastException.
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnclr;
      Button btnclr = ViewBindings.findChildViewById(rootView, id);
      if (btnclr == null) {
        break missingId;
      }

      id = R.id.btndatex;
      Button btndatex = ViewBindings.findChildViewById(rootView, id);
      if (btndatex == null) {
        break missingId;
      }

      id = R.id.btndel;
      Button btndel = ViewBindings.findChildViewById(rootView, id);
      if (btndel == null) {
        break missingId;
      }

      id = R.id.btnfrom;
      Button btnfrom = ViewBindings.findChildViewById(rootView, id);
      if (btnfrom == null) {
        break missingId;
      }

      id = R.id.btngetfile;
      Button btngetfile = ViewBindings.findChildViewById(rootView, id);
      if (btngetfile == null) {
        break missingId;
      }

      id = R.id.btngettextfile;
      Button btngettextfile = ViewBindings.findChildViewById(rootView, id);
      if (btngettextfile == null) {
        break missingId;
      }

      id = R.id.btnsave;
      Button btnsave = ViewBindings.findChildViewById(rootView, id);
      if (btnsave == null) {
        break missingId;
      }

      id = R.id.btntime;
      Button btntime = ViewBindings.findChildViewById(rootView, id);
      if (btntime == null) {
        break missingId;
      }

      // The table layouts are checked in the same way. Lookups run strictly in declaration order,
      // so an earlier missing view is reported even if later ones are also absent.
      id = R.id.firsttable;
      TableLayout firsttable = ViewBindings.findChildViewById(rootView, id);
      if (firsttable == null) {
        break missingId;
      }

      id = R.id.firsttablex;
      TableLayout firsttablex = ViewBindings.findChildViewById(rootView, id);
      if (firsttablex == null) {
        break missingId;
      }

      id = R.id.firsttablexq;
      TableLayout firsttablexq = ViewBindings.findChildViewById(rootView, id);
      if (firsttablexq == null) {
        break missingId;
      }

      id = R.id.firsttablexx;
      TableLayout firsttablexx = ViewBindings.findChildViewById(rootView, id);
      if (firsttablexx == null) {
        break missingId;
      }

      id = R.id.firsttablexxx;
      TableLayout firsttablexxx = ViewBindings.findChildViewById(rootView, id);
      if (firsttablexxx == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl14;
      RelativeLayout rl14 = ViewBindings.findChildViewById(rootView, id);
      if (rl14 == null) {
        break missingId;
      }

      id = R.id.rlsecond;
      RelativeLayout rlsecond = ViewBindings.findChildViewById(rootView, id);
      if (rlsecond == null) {
        break missingId;
      }

      id = R.id.rlthree;
      RelativeLayout rlthree = ViewBindings.findChildViewById(rootView, id);
      if (rlthree == null) {
        break missingId;
      }

      // The spinner lookups follow. If, for example, every view up to spdrink is found but
      // spgender is not, the break happens here with id equal to R.id.spgender, and nothing after
      // it is looked up.
      id = R.id.spbg;
      Spinner spbg = ViewBindings.findChildViewById(rootView, id);
      if (spbg == null) {
        break missingId;
      }

      id = R.id.spbody;
      Spinner spbody = ViewBindings.findChildViewById(rootView, id);
      if (spbody == null) {
        break missingId;
      }

      id = R.id.spcomp;
      Spinner spcomp = ViewBindings.findChildViewById(rootView, id);
      if (spcomp == null) {
        break missingId;
      }

      id = R.id.spdiet;
      Spinner spdiet = ViewBindings.findChildViewById(rootView, id);
      if (spdiet == null) {
        break missingId;
      }

      id = R.id.spdrink;
      Spinner spdrink = ViewBindings.findChildViewById(rootView, id);
      if (spdrink == null) {
        break missingId;
      }

      id = R.id.spgender;
      Spinner spgender = ViewBindings.findChildViewById(rootView, id);
      if (spgender == null) {
        break missingId;
      }

      id = R.id.spitem;
      Spinner spitem = ViewBindings.findChildViewById(rootView, id);
      if (spitem == null) {
        break missingId;
      }

      id = R.id.spjobtype;
      Spinner spjobtype = ViewBindings.findChildViewById(rootView, id);
      if (spjobtype == null) {
        break missingId;
      }

      id = R.id.spms;
      Spinner spms = ViewBindings.findChildViewById(rootView, id);
      if (spms == null) {
        break missingId;
      }

      id = R.id.spnation;
      Spinner spnation = ViewBindings.findChildViewById(rootView, id);
      if (spnation == null) {
        break missingId;
      }

      id = R.id.spsmoking;
      Spinner spsmoking = ViewBindings.findChildViewById(rootView, id);
      if (spsmoking == null) {
        break missingId;
      }

      id = R.id.spstate;
      Spinner spstate = ViewBindings.findChildViewById(rootView, id);
      if (spstate == null) {
        break missingId;
      }

      id = R.id.spstatex;
      Spinner spstatex = ViewBindings.findChildViewById(rootView, id);
      if (spstatex == null) {
        break missingId;
      }

      id = R.id.spworkstate;
      Spinner spworkstate = ViewBindings.findChildViewById(rootView, id);
      if (spworkstate == null) {
        break missingId;
      }

      // The text-field lookups come next. Each local is declared EditText or TextView to match the
      // field it will fill, so the declared type here must stay in step with the field
      // declarations above.
      id = R.id.txtabout;
      EditText txtabout = ViewBindings.findChildViewById(rootView, id);
      if (txtabout == null) {
        break missingId;
      }

      id = R.id.txtdata;
      EditText txtdata = ViewBindings.findChildViewById(rootView, id);
      if (txtdata == null) {
        break missingId;
      }

      id = R.id.txtdob;
      EditText txtdob = ViewBindings.findChildViewById(rootView, id);
      if (txtdob == null) {
        break missingId;
      }

      id = R.id.txtedu;
      EditText txtedu = ViewBindings.findChildViewById(rootView, id);
      if (txtedu == null) {
        break missingId;
      }

      id = R.id.txtfatheroccu;
      EditText txtfatheroccu = ViewBindings.findChildViewById(rootView, id);
      if (txtfatheroccu == null) {
        break missingId;
      }

      id = R.id.txtgautra;
      EditText txtgautra = ViewBindings.findChildViewById(rootView, id);
      if (txtgautra == null) {
        break missingId;
      }

      id = R.id.txtheight;
      EditText txtheight = ViewBindings.findChildViewById(rootView, id);
      if (txtheight == null) {
        break missingId;
      }

      id = R.id.txtincome;
      EditText txtincome = ViewBindings.findChildViewById(rootView, id);
      if (txtincome == null) {
        break missingId;
      }

      // Looked up as TextView. If the layout makes this view an EditText it still binds, since
      // EditText extends TextView, but the field exposes only TextView methods.
      id = R.id.txtinfo;
      TextView txtinfo = ViewBindings.findChildViewById(rootView, id);
      if (txtinfo == null) {
        break missingId;
      }

      id = R.id.txtlang;
      EditText txtlang = ViewBindings.findChildViewById(rootView, id);
      if (txtlang == null) {
        break missingId;
      }

      id = R.id.txtname;
      EditText txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtsize;
      TextView txtsize = ViewBindings.findChildViewById(rootView, id);
      if (txtsize == null) {
        break missingId;
      }

      id = R.id.txttime;
      EditText txttime = ViewBindings.findChildViewById(rootView, id);
      if (txttime == null) {
        break missingId;
      }

      id = R.id.txtweight;
      EditText txtweight = ViewBindings.findChildViewById(rootView, id);
      if (txtweight == null) {
        break missingId;
      }

      id = R.id.txtwelcome;
      TextView txtwelcome = ViewBindings.findChildViewById(rootView, id);
      if (txtwelcome == null) {
        break missingId;
      }

      id = R.id.txtwork;
      EditText txtwork = ViewBindings.findChildViewById(rootView, id);
      if (txtwork == null) {
        break missingId;
      }

      // This is the last required view. Reaching the return below means that every lookup in the
      // block found its view.
      id = R.id.txtworkcity;
      EditText txtworkcity = ViewBindings.findChildViewById(rootView, id);
      if (txtworkcity == null) {
        break missingId;
      }

      // The cast to ScrollView comes only after all lookups succeed. A root of another class
      // passes every lookup and then fails here with a ClassCastException, not the missing-view
      // exception.
      return new DataentryitemBinding((ScrollView) rootView, btnUpdate, btnclr, btndatex, btndel,
          btnfrom, btngetfile, btngettextfile, btnsave, btntime, firsttable, firsttablex,
          firsttablexq, firsttablexx, firsttablexxx, imageView1, progressBar1, relativeLayout1, rl,
          rl14, rlsecond, rlthree, spbg, spbody, spcomp, spdiet, spdrink, spgender, spitem,
          spjobtype, spms, spnation, spsmoking, spstate, spstatex, spworkstate, txtabout, txtdata,
          txtdob, txtedu, txtfatheroccu, txtgautra, txtheight, txtincome, txtinfo, txtlang, txtname,
          txtsize, txttime, txtweight, txtwelcome, txtwork, txtworkcity);
    }
    // Reached only through a break. getResourceName turns the stored numeric ID into its full
    // resource name, such as the package:id/spgender form in the example above, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the non-null
    // contract of bind and of every field. Only the first missing view in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
