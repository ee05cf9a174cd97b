package www.echonet.in.aarogyam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import soapserver.soapservice;

/**
 * Runs each test against the SOAP service stand-in over a fresh copy of its seed, with the app's
 * AsyncTasks run by settle().
 */
public abstract class servicefixture {
    // webservice keeps its folders in static fields, so every test uses the same storage folder.
    static final Path STORAGE = new File(System.getProperty("java.io.tmpdir"), "aarogyam-storage-" + ProcessHandle.current().pid()).toPath();
    HttpServer server;
    Path data;
    PausedExecutorService tasks = new PausedExecutorService();

    @Before
    public void startservice() throws IOException {
        ShadowEnvironment.setExternalStorageDirectory(STORAGE);
        // aclass asks Environment.isExternalStorageManager(), which reads the first external folder.
        ShadowEnvironment.addExternalDir(STORAGE.toString());
        data = Files.createTempDirectory("aarogyam-data");
        server = soapservice.start(0, data.toFile());
        System.setProperty("soap.server", "http://127.0.0.1:" + server.getAddress().getPort());
        ShadowPausedAsyncTask.overrideExecutor(tasks);
    }

    @After
    public void stopservice() throws IOException {
        server.stop(0);
        System.clearProperty("soap.server");
        delete(data);
        delete(STORAGE);
    }

    /** Runs the started tasks and what the main thread then does, until nothing is left. */
    void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (tasks.runAll() > 0);
    }

    <T extends Activity> T open(Class<T> kind) {
        T screen = Robolectric.buildActivity(kind).setup().get();
        settle();
        return screen;
    }

    void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    /** Chooses the entry at position in the screen's list, spitem. */
    void choose(Activity screen, int position) {
        list(screen).setSelection(position);
        settle();
    }

    static Spinner list(Activity screen) {
        return screen.findViewById(R.id.spitem);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The class name of the screen that the last step started. */
    static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    String stored(String folder, String name) throws IOException {
        Path file = data.resolve(folder).resolve(name);
        return Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : null;
    }

    static void delete(Path tree) throws IOException {
        if (Files.exists(tree)) {
            try (Stream<Path> paths = Files.walk(tree)) {
                paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }
}
