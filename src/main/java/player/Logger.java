/*
 * Accepts a tag and a message and discards both, so log calls have no effect.
 */
package player;

public class Logger {
    public static void log(String tag,String msg){
    }
}
