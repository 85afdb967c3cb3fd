/*
 * Declares one no-argument callback, onTick.
 */
package app.element.listener;

public interface TickListener {

     void onTick();

}
