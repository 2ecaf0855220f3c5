/*
 * Contract for a selection holder that can be reset, counted, given an IndexCallback listener and
 * told that its data changed.
 */
package app.storagestats;

public interface SelectionController {
    void reset();

    void setListener(IndexCallback listener);

    int size();

    void notifyChanged();
}
