package com.zalsaro.tablet_login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.network.viewModel.LoginViewModel;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the tablet account tests share: the stand-in's accounts, waiting for answers. */
public final class TabletAccountTestSupport {
    /**
     * This is static and shared by every test in the process; captureServerLog empties it each
     * time.
     */
    private static final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    private static PrintStream stdout;

    private TabletAccountTestSupport() {
    }

    /** The stand-in prints its orders and "sends" codes by printing them: keeps a copy for the test to read. */
    public static void captureServerLog() {
        // The real stream is kept both to echo each byte and to be restored by releaseServerLog.
        PrintStream console = stdout = System.out;
        serverLog.reset();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                serverLog.write(b);
            }
        }, true));
    }

    public static void releaseServerLog() {
        // Call this only after captureServerLog, since it restores the stream saved there.
        System.setOut(stdout);
    }

    public static String serverLog() {
        return serverLog.toString();
    }

    /** Waits until the stand-in has printed a line matching the pattern, and returns its first group (the code). */
    public static String awaitCode(String pattern) throws InterruptedException {
        Pattern sent = Pattern.compile(pattern);
        await(() -> sent.matcher(serverLog()).find());
        // A fresh matcher finds the earliest match, so an older code for the same address in the
        // log would win over a newer one.
        Matcher code = sent.matcher(serverLog());
        code.find();
        // The pattern needs a capture group; group 1 is what is returned.
        return code.group(1);
    }

    /** Tests share one process: a toast throttle left on by an earlier test would drop this test's toasts. */
    public static void clearToasts() {
        api.signing.ToastUtil.clearShowing();
    }

    /** Registers a password account on the stand-in, as the register dialog does. */
    public static void register(String baseUrl, String username, String password) throws Exception {
        // baseUrl is joined without a slash, so it must end with one.
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "boapi/v1/auth/register").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The values go into the JSON unescaped, so they must hold no quote or backslash; the
            // username is also sent as the e-mail.
            out.write(("{\"username\":\"" + username + "\",\"password\":\"" + password
                    + "\",\"email\":\"" + username + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Any status but 200 fails the calling test at once.
        if (c.getResponseCode() != 200) throw new AssertionError("register: HTTP " + c.getResponseCode());
        c.getInputStream().close();
    }

    /** Registers and signs in a password account through the app's login view model. */
    public static void signIn(String baseUrl, String username, String password) throws Exception {
        register(baseUrl, username, password);
        new LoginViewModel().login(username, password, "", "", false);
        // Wait until the sign-in has stored user info, so the test starts signed in.
        await(() -> UserInfoUtils.Companion.getUserInfo() != null);
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Check once more, so a condition met in the last round still passes.
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /**
     * Waits as a user would before the next tap: clickDelay drops a second tap on one view within a second
     * (of wall-clock time), and the 3.5 s toast throttle runs out so the next toast shows.
     */
    public static void nextTap() throws InterruptedException {
        // 1100 ms of real sleep outlasts the 1 s clickDelay; 4 s of looper time outlasts the 3.5 s
        // throttle.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }
}
