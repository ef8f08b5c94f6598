package quarelia.gvision.lite.v3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quarelia.gvision.lite.v3.model.HomeSpinner;
import server.StubServer;

/** Starts the stand-in server (stubs/) on a folder of its own for each test, and waits for network answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * StubServer.PORT is one constant, so only one server can listen at a time; stopServer frees
     * the port for the next test.
     */
    protected static final String SERVER = "http://127.0.0.1:" + StubServer.PORT + "/";
    /** A playlist of two categories; one channel has no address. */
    protected static final String PLAYLIST = "{\"categories\":["
            + "{\"label\":\"Sports\",\"channels\":[{\"name\":\"Zeta\",\"url\":\"http://s/z\"},"
            + "{\"name\":\"NoUrl\",\"url\":\"\"},{\"name\":\"Alpha\",\"url\":\"http://s/a\"}]},"
            + "{\"label\":\"News\",\"channels\":[{\"name\":\"Kilo\",\"url\":\"http://s/k\"},"
            + "{\"name\":\"Bravo\",\"url\":\"http://s/b\"}]}]}";
    protected StubServer server;
    protected Path folder;

    @Before
    public void startServer() throws IOException {
        // A fresh folder per test, so files served by one test never answer another.
        folder = Files.createTempDirectory("stub");
        server = new StubServer(folder);
    }

    @After
    public void stopServer() {
        // Runs even when the test fails, so the port is released.
        server.stop();
    }

    protected void serve(String name, String text) throws IOException {
        // Replaces any file of the same name already served.
        Files.write(folder.resolve(name), text.getBytes(StandardCharsets.UTF_8));
    }

    /** A playlist source as the licence server would list it, serving the given file of the stand-in server. */
    protected static HomeSpinner source(int id, String name, String file) {
        HomeSpinner source = new HomeSpinner();
        source.id = id;
        source.name = name;
        source.url = SERVER + file;
        return source;
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    protected static void idleUntil(BooleanSupplier condition) {
        // Wall-clock deadline: 10_000 ms is ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Network answers come from other threads and are posted to the main looper, so it is
            // idled again on every round.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked before the deadline, so a condition met on the last round still passes.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                // About 500 rounds of 20 ms fit in the ten seconds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
