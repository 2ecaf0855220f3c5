/*
 * Tracks the music stream volume as a normalized float and tells a listener when it changes.
 * register() reads and reports the current value, then watches the system settings URI and its
 * descendants. Each onChange rereads the volume and notifies only if the value differs from
 * lastVolume. unregister() stops the watching.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    public final VolumeNormalizer normalizer;
    public final VolumeListener listener;

    public float lastVolume;

    public VolumeObserver(Handler handler, Context context, VolumeNormalizer normalizer, VolumeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.normalizer = normalizer;
        this.listener = listener;
    }

    public final float readVolume() {
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The normalizer receives both raw numbers, e.g. level 5 with a maximum of 15, and decides
        // the scale of the result.
        return normalizer.normalize(current, max);
    }

    public final boolean isVolumeChanged(float volume) {
        // Uses an exact float comparison, so a settings change that leaves the music level the
        // same produces no callback.
        return volume != lastVolume;
    }

    public final void notifyVolumeChanged() {
        listener.onVolumeChanged(lastVolume);
    }

    public void register() {
        // Seeds lastVolume before registering, so the first onChange compares against a real
        // reading rather than 0.
        lastVolume = readVolume();
        notifyVolumeChanged();

        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        float volume = readVolume();

        if (isVolumeChanged(volume)) {
            lastVolume = volume;
            notifyVolumeChanged();
        }
    }
}
