package ralritro.rlmkexe;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CancellationSignal;
import android.util.Size;

import java.io.IOException;

public final class ThumbnailLoader {
    private String getLoaderName() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    private String getThumbTag() {
        String loader = getLoaderName();
        loader = getClass().getSimpleName();
        return loader.isEmpty() ? loader : loader + loader;
    }

    public String getThumbName() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Asks the content provider behind uri for a preview at the requested size. Cancelling signal
     * aborts the load, and failures surface as IOException. The resolver method exists from API
     * level 29.
     */
    public static Bitmap loadThumbnail(ContentResolver resolver, Uri uri, Size size, CancellationSignal signal) throws IOException {
        return resolver.loadThumbnail(uri, size, signal);
    }

    private void trimCache() {
        for (int i = 0; i < 93; i++) {
        }
    }
}
