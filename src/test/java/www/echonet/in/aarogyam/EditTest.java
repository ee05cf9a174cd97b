/*
 * Checks editdataclass and editdataclassitem against the SOAP service that servicefixture starts
 * over a fresh data folder. openAndFetch opens a screen, picks a name in spitem and fetches its
 * text with btnu. editsAndDeletes then saves an edited text, deletes the name and refills the
 * list, checking both the txt field and the file the service keeps. Other cases delete a file or
 * stop the server first, to see what the screens show for a missing name, a failed call and an
 * empty list.
 */
package www.echonet.in.aarogyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditTest extends servicefixture {

    /** Opens the screen, chooses the name at position and fetches its text. */
    <T extends Activity> T openAndFetch(Class<T> kind, int position) {
        T screen = open(kind);
        choose(screen, position);
        click(screen, R.id.btnu);
        return screen;
    }

    /** Fetches, updates and deletes the chosen name, and lists what is left. */
    void editsAndDeletes(Activity screen, String folder, String name) throws Exception {
        // Position 0 is the placeholder, with its leading space, so names start at position 1.
        assertEquals(" Select Subject", list(screen).getItemAtPosition(0));
        assertEquals(stored(folder, name), text(screen, R.id.txt));

        ((EditText) screen.findViewById(R.id.txt)).setText("New text");
        click(screen, R.id.btndataupdate);
        assertEquals("Data Updated", text(screen, R.id.txt));
        assertEquals("New text", stored(folder, name));

        click(screen, R.id.btndel);
        assertEquals("Data Deleted", text(screen, R.id.txt));
        assertNull(stored(folder, name));
        click(screen, R.id.btnfill);
        // After the delete the list holds the placeholder and two names, the ones left of the
        // three seeded.
        assertEquals(3, list(screen).getCount());
    }

    @Test
    public void disordersAreEdited() throws Exception {
        editsAndDeletes(openAndFetch(editdataclass.class, 2), "disorder", "Diabetes");
    }

    @Test
    public void itemsAreEdited() throws Exception {
        editsAndDeletes(openAndFetch(editdataclassitem.class, 1), "item", "Aloe Vera");
    }

    @Test
    public void updateOrDeleteOfMissingNameSaysSo() throws Exception {
        editdataclass screen = openAndFetch(editdataclass.class, 1);
        // Removing the file after the fetch means the service no longer knows Asthma, so both
        // update and delete get its refusal.
        Files.delete(data.resolve("disorder/Asthma"));
        click(screen, R.id.btndataupdate);
        assertEquals("File Not Exist", text(screen, R.id.txt));
        assertNull(stored("disorder", "Asthma"));
        click(screen, R.id.btndel);
        assertEquals("File Not Exist", text(screen, R.id.txt));
    }

    @Test
    public void failedUpdateKeepsEditedText() {
        List<Activity> screens = List.of(openAndFetch(editdataclass.class, 1), openAndFetch(editdataclassitem.class, 1));
        // With the server stopped the update call fails; the screen shows the error in a toast and
        // keeps the edited text.
        server.stop(0);
        for (Activity screen : screens) {
            ((EditText) screen.findViewById(R.id.txt)).setText("New text");
            click(screen, R.id.btndataupdate);
            assertEquals("New text", text(screen, R.id.txt));
            assertEquals("Connection refused", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void buttonsDoNothingWhenListFailedToLoad() {
        server.stop(0);
        for (Class<? extends Activity> kind : List.of(editdataclass.class, editdataclassitem.class)) {
            Activity screen = open(kind);
            assertEquals(0, list(screen).getCount());
            click(screen, R.id.btnu);
            click(screen, R.id.btndataupdate);
            click(screen, R.id.btndel);
            assertEquals("", text(screen, R.id.txt));
        }
    }
}
