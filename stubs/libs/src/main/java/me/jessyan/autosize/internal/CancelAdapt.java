// Stand-in for AndroidAutoSize (me.jessyan.autosize), written from the app's callers.
package me.jessyan.autosize.internal;

/** Marker: an activity that implements it keeps the system density (no screen adaptation). */
public interface CancelAdapt {
}
