/*
 * Checks the two entry screens, dataentryclass and dataentryclassitem, against the service that
 * servicefixture starts. Each test fills txtname and txtdata, or loads txtdata from a picked text
 * file. It then saves, updates or deletes through btnsave, btnUpdate and btndel, and compares the
 * screen with the file the service keeps. Update and delete ask first in a dialog, which confirm
 * answers. The other tests cover a duplicate name, a non-text file, a cancelled dialog, an
 * unreadable file and a stopped server.
 */
package www.echonet.in.aarogyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryTest extends servicefixture {

    /** Clicks btnUpdate or btndel, then the answer (btnyes or btnno) in the dialog it asks with. */
    void confirm(Activity screen, int button, int answer) {
        click(screen, button);
        // The dialog opened by the click is the latest one; its answer may start a web call, so
        // settle runs again afterwards.
        ShadowDialog.getLatestDialog().findViewById(answer).performClick();
        settle();
    }

    void fill(Activity screen, String name, String text) {
        ((EditText) screen.findViewById(R.id.txtname)).setText(name);
        ((EditText) screen.findViewById(R.id.txtdata)).setText(text);
    }

    /** Picks the file with btngettextfile's chooser. */
    void pick(Activity screen, File file) {
        click(screen, R.id.btngettextfile);
        // btngettextfile starts a GET_CONTENT chooser for a result; receiveResult hands the file's
        // uri back as if the user had picked it.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void itemsAreEnteredUpdatedAndDeleted() throws Exception {
        dataentryclassitem screen = open(dataentryclassitem.class);
        assertEquals("Select Item", list(screen).getItemAtPosition(0));
        // The placeholder is selected when the list loads, which shows its text as a toast and
        // leaves txtname empty.
        assertEquals("Select Item", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.txtname));
        choose(screen, 2);
        assertEquals("Tulsi", text(screen, R.id.txtname));
        assertEquals(stored("item", "Tulsi"), text(screen, R.id.txtdata));

        File textfile = File.createTempFile("neem", ".txt");
        Files.write(textfile.toPath(), "Bitter leaf".getBytes());
        pick(screen, textfile);
        // The read text gains a line break after its last line, and btnsave later stores it with
        // that break.
        assertEquals("Bitter leaf\n", text(screen, R.id.txtdata));
        ((EditText) screen.findViewById(R.id.txtname)).setText("Neem");
        click(screen, R.id.btnsave);
        assertEquals("Data Saved", text(screen, R.id.txtinfo));
        assertEquals("Bitter leaf\n", stored("item", "Neem"));

        fill(screen, "Neem", "Leaf of the neem tree");
        confirm(screen, R.id.btnUpdate, R.id.btnyes);
        // Update and delete report their result in txtdata, not in txtinfo as the save does.
        assertEquals("Data Updated", text(screen, R.id.txtdata));
        assertEquals("Leaf of the neem tree", stored("item", "Neem"));
        confirm(screen, R.id.btndel, R.id.btnyes);
        assertEquals("Data Deleted", text(screen, R.id.txtdata));
        assertNull(stored("item", "Neem"));

        click(screen, R.id.btnclr);
        assertEquals("", text(screen, R.id.txtname) + text(screen, R.id.txtdata));
        textfile.delete();
    }

    @Test
    public void disordersAreEnteredAndLeadToItems() throws Exception {
        dataentryclass screen = open(dataentryclass.class);
        assertEquals("Select Disorder", list(screen).getItemAtPosition(0));
        choose(screen, 3);
        assertEquals(stored("disorder", "Fever"), text(screen, R.id.txtdata));

        fill(screen, "Cough", "A dry cough");
        click(screen, R.id.btnsave);
        assertEquals("Data Saved", text(screen, R.id.txtinfo));
        assertEquals("A dry cough", stored("disorder", "Cough"));
        fill(screen, "Cough", "A wet cough");
        confirm(screen, R.id.btnUpdate, R.id.btnyes);
        assertEquals("A wet cough", stored("disorder", "Cough"));
        confirm(screen, R.id.btndel, R.id.btnyes);
        assertNull(stored("disorder", "Cough"));

        click(screen, R.id.btnItem);
        assertEquals(dataentryclassitem.class.getName(), started(screen));
    }

    @Test
    public void existingNameIsNotSaved() throws Exception {
        dataentryclass screen = open(dataentryclass.class);
        fill(screen, "Asthma", "Other text");
        click(screen, R.id.btnsave);
        // Asthma is already stored, so the save is refused and the stored text is kept, while
        // btnsave still reads Submit.
        assertEquals("Not Saved. One User Can Enter once", text(screen, R.id.txtinfo));
        assertEquals("Submit", text(screen, R.id.btnsave));
        assertNotEquals("Other text", stored("disorder", "Asthma"));
    }

    @Test
    public void otherFileIsRefused() throws Exception {
        dataentryclassitem screen = open(dataentryclassitem.class);
        File other = File.createTempFile("photo", ".jpg");
        // Picking a file that is not .txt puts a message in txtinfo and leaves txtdata untouched.
        pick(screen, other);
        assertEquals("Please select Text File", text(screen, R.id.txtinfo));
        assertEquals("", text(screen, R.id.txtdata));
        other.delete();
    }

    @Test
    public void cancelLeavesDataAlone() throws Exception {
        dataentryclassitem screen = open(dataentryclassitem.class);
        String tulsi = stored("item", "Tulsi");
        fill(screen, "Tulsi", "Other text");
        // Answering btnno cancels: the stored Tulsi text stays and so does the typed text on
        // screen.
        confirm(screen, R.id.btnUpdate, R.id.btnno);
        assertEquals("Cancelled Update by User", ShadowToast.getTextOfLatestToast());
        confirm(screen, R.id.btndel, R.id.btnno);
        assertEquals(tulsi, stored("item", "Tulsi"));
        assertEquals("Other text", text(screen, R.id.txtdata));
    }

    @Test
    public void failedReadOrUpdateKeepsTypedText() throws Exception {
        dataentryclassitem screen = open(dataentryclassitem.class);
        fill(screen, "Tulsi", "Typed text");
        File gone = File.createTempFile("gone", ".txt");
        // Deleting the new file leaves a uri that points to nothing, so reading it fails and the
        // screen shows an error in txtinfo instead of changing txtdata.
        gone.delete();
        pick(screen, gone);
        assertEquals("Typed text", text(screen, R.id.txtdata));
        assertNotEquals("", text(screen, R.id.txtinfo));

        // After the server stops, a confirmed update fails and shows its error in txtinfo, keeping
        // the typed text.
        server.stop(0);
        confirm(screen, R.id.btnUpdate, R.id.btnyes);
        assertEquals("Typed text", text(screen, R.id.txtdata));
        assertEquals("Connection refused", text(screen, R.id.txtinfo));
    }
}
