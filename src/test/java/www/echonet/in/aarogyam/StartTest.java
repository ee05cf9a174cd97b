/*
 * Checks the screens reached before login. These are the disclaimer opened with the package's
 * launch intent, LoginSelectClass with its three buttons, browserclass showing the site, and the
 * generated view bindings of four layouts. These screens make no web call, so the class runs
 * without servicefixture and only imports its static helpers.
 */
package www.echonet.in.aarogyam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.echonet.in.aarogyam.servicefixture.started;
import static www.echonet.in.aarogyam.servicefixture.text;

import android.content.Intent;
import android.view.LayoutInflater;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.echonet.in.aarogyam.databinding.DataentryBinding;
import www.echonet.in.aarogyam.databinding.DataentryitemBinding;
import www.echonet.in.aarogyam.databinding.DeveloperBinding;
import www.echonet.in.aarogyam.databinding.DialogBinding;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsDisclaimerAndLeadsOn() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("www.echonet.in.aarogyam");
        disclaimerclass screen = Robolectric.buildActivity(disclaimerclass.class, launch).setup().get();
        // The disclaimer text in txt is checked by its opening words only.
        assertTrue(text(screen, R.id.txt).startsWith("The information included on this Android Application"));

        screen.findViewById(R.id.btnokx).performClick();
        assertEquals(LoginSelectClass.class.getName(), started(screen));
        // txtwelcome takes clicks and leads to the login screen.
        screen.findViewById(R.id.txtwelcome).performClick();
        assertEquals(onlineexistinguserclass.class.getName(), started(screen));
        // Back press opens the site in browserclass and closes the disclaimer.
        screen.onBackPressed();
        assertEquals(browserclass.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void selectScreenOpensEachPartAndBrowserShowsSite() {
        // Each click is followed at once by started, which takes the next started intent, so the
        // three buttons are checked one by one.
        LoginSelectClass screen = Robolectric.buildActivity(LoginSelectClass.class).setup().get();
        screen.findViewById(R.id.btndisorder).performClick();
        assertEquals(aclass.class.getName(), started(screen));
        screen.findViewById(R.id.btnitem).performClick();
        assertEquals(aaclass.class.getName(), started(screen));
        screen.findViewById(R.id.btnmember).performClick();
        assertEquals(onlineexistinguserclass.class.getName(), started(screen));

        // The last url the WebView loaded is the site, set in onCreate.
        browserclass browser = Robolectric.buildActivity(browserclass.class).setup().get();
        WebView webview = browser.findViewById(R.id.webview);
        assertEquals("https://www.healthsite.example", shadowOf(webview).getLastLoadedUrl());
    }

    @Test
    public void bindingsBindTheirLayouts() {
        // The inflater comes from the application context, as no activity is built for the
        // bindings.
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Each binding is inflated on its own, and its field must be the view with the same id in
        // its root.
        DataentryBinding entry = DataentryBinding.inflate(inflater);
        assertEquals(entry.btnItem, entry.getRoot().findViewById(R.id.btnItem));
        DataentryitemBinding item = DataentryitemBinding.inflate(inflater);
        assertEquals(item.txtdata, item.getRoot().findViewById(R.id.txtdata));
        DeveloperBinding developer = DeveloperBinding.inflate(inflater);
        assertEquals(developer.btnad, developer.getRoot().findViewById(R.id.btnad));
        DialogBinding dialog = DialogBinding.inflate(inflater);
        assertEquals(dialog.txt, dialog.getRoot().findViewById(R.id.txt));
    }
}
