/*
 * Checks the reading screens: aclass for disorders and aaclass for items. Online they list the
 * names the service holds, show the chosen text in txt and save a copy under webservice's folders;
 * offline they list and read those saved copies. saved reads such a copy, while stored reads the
 * service's own file, so each test can compare the two.
 */
package www.echonet.in.aarogyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadTest extends servicefixture {

    static String saved(String folder, String name) throws Exception {
        return new String(Files.readAllBytes(new File(folder, name).toPath()));
    }

    @Test
    public void disordersAreListedReadSavedAndReadOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without all-files access the disorder screen starts the settings screen that asks for
        // it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        aclass screen = open(aclass.class);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        // Four entries: the placeholder and the three seeded disorders.
        assertEquals(4, list(screen).getCount());
        assertEquals("Select Disorder", list(screen).getItemAtPosition(0));

        choose(screen, 1);
        assertEquals(stored("disorder", "Asthma"), text(screen, R.id.txt));
        assertEquals(stored("disorder", "Asthma"), saved(webservice.DATASUBDIRECTORYONE, "Asthma"));
        // Changing the service's file and fetching again with btnu shows the new text, so btnu
        // reads from the service and not from the saved copy.
        Files.write(data.resolve("disorder/Asthma"), "Changed".getBytes());
        click(screen, R.id.btnu);
        assertEquals("Changed", text(screen, R.id.txt));

        click(screen, R.id.rboffline);
        // Offline lists the saved copies: the placeholder and Asthma, the one name read so far;
        // the copy is read back with a line break added.
        assertEquals(2, list(screen).getCount());
        choose(screen, 1);
        assertEquals("Changed\n", text(screen, R.id.txt));

        Files.write(data.resolve("disorder/Cough"), "Dry".getBytes());
        click(screen, R.id.rbonline);
        // Going back online refills the list from the service, which now also holds Cough, giving
        // the placeholder plus four names; btnfill then refills it to take in Cold.
        assertEquals(5, list(screen).getCount());
        Files.write(data.resolve("disorder/Cold"), "Runny".getBytes());
        click(screen, R.id.btnfill);
        assertEquals(6, list(screen).getCount());

        screen.findViewById(R.id.btnad).performClick();
        Intent site = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://www.healthsite.example", site.getDataString());
    }

    @Test
    public void itemsAreListedReadSavedAndReadOffline() throws Exception {
        aaclass screen = open(aaclass.class);
        // Online the item placeholder has a leading space; offline it has none.
        assertEquals(" Select Item", list(screen).getItemAtPosition(0));
        assertEquals("Aloe Vera", list(screen).getItemAtPosition(1));

        choose(screen, 3);
        assertEquals(stored("item", "Turmeric"), text(screen, R.id.txt));
        assertEquals(stored("item", "Turmeric"), saved(webservice.DATASUBDIRECTORYTWO, "Turmeric"));

        click(screen, R.id.rboffline);
        assertEquals("Select Item", list(screen).getItemAtPosition(0));
        // Turmeric is the only item read, so it is the first saved entry offline.
        choose(screen, 1);
        assertEquals(stored("item", "Turmeric"), text(screen, R.id.txt));

        click(screen, R.id.rbonline);
        assertEquals(4, list(screen).getCount());
    }

    @Test
    public void placeholderAndMissingNameSaveNothing() throws Exception {
        aclass screen = open(aclass.class);
        assertEquals("Select Disorder", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.txt));

        // With Diabetes gone from the service, choosing it shows nothing and saves no copy.
        Files.delete(data.resolve("disorder/Diabetes"));
        choose(screen, 2);
        assertEquals("", text(screen, R.id.txt));
        assertFalse(new File(webservice.DATASUBDIRECTORYONE, "Diabetes").exists());
    }

    @Test
    public void offlineWithNothingSavedListsOnlyPlaceholder() {
        aaclass screen = open(aaclass.class);
        click(screen, R.id.rboffline);
        assertEquals(1, list(screen).getCount());
        assertEquals("Select Item", list(screen).getItemAtPosition(0));
    }

    @Test
    public void failedFetchKeepsSavedCopy() throws Exception {
        aaclass items = open(aaclass.class);
        choose(items, 3);
        aclass disorders = open(aclass.class);
        choose(disorders, 1);
        server.stop(0);
        // With the server stopped a fetch shows Check Internet and leaves the earlier saved copies
        // as they were.
        click(items, R.id.btnu);
        click(disorders, R.id.btnu);
        assertEquals("Check Internet", text(items, R.id.txt));
        assertEquals(stored("item", "Turmeric"), saved(webservice.DATASUBDIRECTORYTWO, "Turmeric"));
        assertEquals("Check Internet", text(disorders, R.id.txt));
        assertEquals(stored("disorder", "Asthma"), saved(webservice.DATASUBDIRECTORYONE, "Asthma"));
    }

    @Test
    public void fetchWithEmptyListDoesNothing() {
        // The lists load empty when the server is down, and btnu then changes nothing.
        server.stop(0);
        aaclass items = open(aaclass.class);
        aclass disorders = open(aclass.class);
        assertEquals(0, list(items).getCount() + list(disorders).getCount());
        click(items, R.id.btnu);
        click(disorders, R.id.btnu);
        assertEquals("", text(items, R.id.txt) + text(disorders, R.id.txt));
    }
}
