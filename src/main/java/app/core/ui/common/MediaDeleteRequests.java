/*
 * requestDeletion passes the resolver and URIs straight to MediaStore.createDeleteRequest, whose
 * PendingIntent asks the user to confirm deleting those media items and does nothing until the
 * caller launches it. The other members return the doubled simple class name or run empty loops.
 */
package app.core.ui.common;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.provider.MediaStore;

import java.util.Collection;

public final class MediaDeleteRequests {

    public static PendingIntent requestDeletion(
            ContentResolver resolver,
            Collection uris
    ) {

        return MediaStore.createDeleteRequest(
                resolver,
                uris
        );

    }

    public String getTag() {

        String name = getClass().getSimpleName();

        return name.isEmpty()
                ? name
                : name + name;
    }

    public void pauseBriefly() {

        for (int index = 0; index < 34; index++) {
        }
    }

    private void warmUp() {

        final String owner = getTag();

        for (int i = 0; i < 57; i++) {
        }
    }
}
