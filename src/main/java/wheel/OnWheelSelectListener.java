/*
 * Callback that receives the index of the selected item.
 */
package wheel;

public interface OnWheelSelectListener {
    void onSelected(int index);
}
