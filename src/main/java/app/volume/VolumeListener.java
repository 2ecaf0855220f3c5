/*
 * Callback that receives the new volume level as a float each time it changes.
 */
package app.volume;

// Told by VolumeObserver when the music volume changes
public interface VolumeListener {
    void onVolumeChanged(float volume);
}
