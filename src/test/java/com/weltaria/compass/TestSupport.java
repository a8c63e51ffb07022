package com.weltaria.compass;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.weltaria.common.net.NetUserApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.RuntimeEnvironment;

/** Shared test helpers: the device's id, waiting for background work, and the server stand-in. */
public final class TestSupport {
    private static Process server;
    private static int port;
    private static Path data;

    private TestSupport() {
    }

    /** The phone's own ANDROID_ID, which the app sends to the server. */
    public static void giveDeviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63");
    }

    /** Runs the main looper until the condition holds (background tasks run on real threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Each round idles the main looper so callbacks posted from background threads run, then
        // checks; the deadline is 15 s.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives the real background threads time to progress between
                // idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // fail throws, so a caller never continues past an unmet condition.
        fail("condition not met in time");
    }

    /**
     * Starts the server stand-in (stubs/server) once, on a free port, with a copy of its data
     * folder, and points the app at it. Returns the copied data folder.
     */
    public static synchronized Path useServer() throws IOException {
        // The process is started once per JVM; later calls only point the app at it again.
        if (server == null) {
            // The data is copied so the server's writes never touch the checked-in folder.
            // Files.walk lists a folder before its contents, so each folder exists before its
            // files are copied.
            data = Files.createTempDirectory("compass-server");
            Path from = Paths.get("stubs/server/data");
            try (Stream<Path> files = Files.walk(from)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    Path to = data.resolve(from.relativize(p).toString());
                    if (Files.isDirectory(p)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(p, to);
                    }
                }
            }
            // Port 0 asks the system for a free port. The socket is closed again so the child
            // process can bind it.
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            server = new ProcessBuilder("java", "stubs/server/CompassServer.java", Integer.toString(port), data.toString())
                    .redirectErrorStream(true).start();
            // Without this hook the child would outlive the test run.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
            // This blocks until the child's first line. Null means it exited before printing
            // "listening".
            String line = out.readLine();
            if (line == null || !line.startsWith("listening")) {
                throw new IOException("server stand-in did not start: " + line);
            }
            // The output keeps being read so the child never blocks on a full pipe.
            Thread drain = new Thread(() -> {
                try {
                    while (out.readLine() != null) {
                        // keep the pipe empty
                    }
                } catch (IOException e) {
                    // process ended
                }
            });
            // As a daemon, the reader does not keep the JVM alive.
            drain.setDaemon(true);
            drain.start();
        }
        // Robolectric resets Settings for each test, so the id is given on every call, not only at
        // start.
        giveDeviceId();
        NetUserApp.setServerAddr("127.0.0.1:" + port);
        return data;
    }
}
