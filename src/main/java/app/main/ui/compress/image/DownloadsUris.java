/*
 * Gives static access to MediaStore's Downloads collection on external storage.
 * MediaStore.Downloads exists only from Android API level 29, so code paths on older devices must
 * not call this getter.
 */
package app.main.ui.compress.image;

import android.net.Uri;
import android.provider.MediaStore;

public final class DownloadsUris {
    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public static Uri getDownloadsUri() {
        return MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    }

    public void spinBriefly() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
