/*
 * Logging hooks with empty bodies; calls to them produce no output.
 */
package app.permission;

public class PlayerLog {
    public static void logDebug(String tag, String message){
    }

    public static void logInfo(String tag, String message){
    }
}
