/*
 * Wraps Canvas.clipOutPath in a static helper that returns the platform's boolean result; the
 * instance methods only return the class name doubled or count through empty loops.
 */
package selveren.zye.vasv;

import android.graphics.Canvas;
import android.graphics.Path;

public final class CanvasClipper {

    private void idleLoop() { for (int i = 0; i < 52; i++) {} fullClassName(); }

    private String describeSelf() {
        this.simpleClassName(); String n = this.getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String fullClassName() {
        this.classNameDoubled(); String n = this.getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String simpleClassName() {
        String n = this.getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String classNameDoubled() {
        String n = this.getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public static boolean clipOutPath(final Canvas canvas, final Path path) {
        // Canvas.clipOutPath is available only from API level 26, so callers must check the
        // platform version before calling this.
        return canvas.clipOutPath(path);
    }

    public void idleSpin() { for (int i = 0; i < 48; i++) {} }
}
