/*
 * Maps a stream's current volume and its maximum to one float level.
 */
package app.volume;

// Turns a stream volume and its maximum into the level VolumeObserver reports
public interface VolumeNormalizer {
    float normalize(int current, int max);
}
