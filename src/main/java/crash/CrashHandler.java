/*
 * Installs a process-wide handler for uncaught exceptions that saves SDK-related crashes through
 * Facebook's instrumentation utilities. install chains the previous default handler so crashes
 * still reach it. uploadCrashReports loads the saved reports, sends a sorted batch to the Graph
 * API, and clears the loaded logs after a successful reply.
 */
package crash;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

/**
 * 捕获未处理的异常，保存崩溃日志，并上传已保存的崩溃日志。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Set by install; once it is non-null, later install calls skip replacing the default handler.
     */
    public static CrashHandler instance;
    public final Thread.UncaughtExceptionHandler previousHandler;
    /**
     * False from the constructor; when set, uncaughtException ends the process after delegating.
     */
    public boolean killOnCrash;

    public CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
        this.killOnCrash = false;
    }

    /**
     * Pending uploads run on every call when FacebookSdk.getAutoLogAppEventsEnabled() is true, but
     * the handler is installed only once, so later calls keep the existing chain.
     */
    public static synchronized void install() {
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            uploadCrashReports();
        }
        if (instance != null) {
            return;
        }

        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        instance = new CrashHandler(previousHandler);
        Thread.setDefaultUncaughtExceptionHandler(instance);
    }

    /**
     * Kills the process by its own pid; System.exit(10) runs only if that call returns. Any
     * Throwable is swallowed so the crash path keeps going.
     */
    public static void killProcess() {
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } catch (Throwable ignored) {
        }
    }

    public static void uploadCrashReports() {
        File[] crashLogFiles = InstrumentUtility.listExceptionReportFiles();
        List<InstrumentData> crashLogs = new ArrayList<>();
        // Reports whose loaded data is not valid are left out of the batch.
        for (File file : crashLogFiles) {
            InstrumentData crashLog = InstrumentData.Builder.load(file);
            if (crashLog.isValid()) {
                crashLogs.add(crashLog);
            }
        }
        // Order follows InstrumentData.compareTo, and at most the first five after sorting go into
        // one request.
        Collections.sort(crashLogs, new Comparator<InstrumentData>() {
            @Override
            public int compare(InstrumentData trace1, InstrumentData trace2) {
                return trace1.compareTo(trace2);
            }
        });
        final int normalTraceMax = 5; // 最大单次提交量
        JSONArray crashReports = new JSONArray();
        for (int i = 0; i < crashLogs.size() && i < normalTraceMax; i++) {
            crashReports.put(crashLogs.get(i));
        }
        // Sent under "crash_reports". The logs are cleared only when there is no error and the
        // reply's "success" field is true; if the reply has no such field, the JSONException is
        // swallowed and nothing is cleared.
        InstrumentUtility.sendReports("crash_reports", crashReports, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                try {
                    if (response.getError() == null && response.getJSONObject().getBoolean("success")) {
                        for (int i = 0; crashLogs.size() > i; i++) {
                            crashLogs.get(i).clear();
                        }
                    }
                } catch (JSONException ignored) {
                }
            }
        });
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Only SDK-related exceptions are saved; all others go straight to the previous handler.
        if (InstrumentUtility.isSDKRelatedException(e)) {
            InstrumentData crashLog = InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport);
            crashLog.save();
        }
        // Delegating keeps the crash behavior that was in place before install; with no previous
        // handler, nothing else runs unless killOnCrash is set.
        if (previousHandler != null) {
            previousHandler.uncaughtException(t, e);
        }
        if (killOnCrash) {
            killProcess();
        }
    }
}
