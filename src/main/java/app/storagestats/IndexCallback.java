/*
 * Callback that receives a single int count through onSelect.
 */
package app.storagestats;

public interface IndexCallback {
    void onSelect(int count);
}
