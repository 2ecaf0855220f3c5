package ralritro.rlmkexe;

import android.net.Uri;
import android.util.Size;

public interface MediaItem {
    int[] getBounds();

    double getRatio();

    Size getSize();

    String getPath();

    Uri getUri();

    void setBounds(int[] bounds);

    void setRatio(double ratio);

    void setScale(double scale);
}
