/*
 * Groups resource-type holder classes, most of them empty with private constructors, plus a
 * styleable holder whose three int arrays are filled by its static initializer on first use. The
 * remaining helpers only compute the class's simple name written twice or run short counting
 * loops, and they read and write no fields.
 */
package outside.trigger.core;

public final class ResourceIds {

    public static final class array {
        private array() {
        }
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class drawable {
        private drawable() {
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class layout {
        private layout() {
        }
    }

    public static final class menu {
        private menu() {
        }
    }

    public static final class mipmap {
        private mipmap() {
        }
    }

    public static final class navigation {
        private navigation() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class style {
        private style() {
        }
    }

    /**
     * The arrays are assigned once, when styleable is first initialized, and the fields cannot be
     * reassigned afterward.
     */
    public static final class styleable {
        public static final int[] stylePrimary;
        public static final int[] styleSecondary;
        public static final int[] styleTertiary;

        private styleable() {
        }

        static {
            stylePrimary = new int[]{2130969527, 2130969528, 2130969529};
            // Same values as stylePrimary but a separate array, so the two compare equal by
            // content (Arrays.equals) but not by reference.
            styleSecondary = new int[]{2130969527, 2130969528, 2130969529};
            styleTertiary = new int[]{16842964, 2130969761};
        }
    }

    public static final class xml {
        private xml() {
        }
    }

    /**
     * Calls pauseShort (35 steps), then counts 20 more, 55 in total.
     */
    private void idleBeforeCheck() {
        pauseShort();
        for (int i = 0; i < 20; i++) {}
    }

    // Returns the simple class name written twice, or the empty name unchanged.
    private String doubledClassName() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    private void pauseShort() {
        for (int i = 0; i < 35; i++) {}
    }

    /**
     * Loops, then calls refreshClassName, which in turn calls describeClass; both results are
     * discarded.
     */
    private void waitThenRefresh() {
        for (int i = 0; i < 32; i++) {}
        refreshClassName();
    }

    private String refreshClassName() {
        describeClass();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public void settle() {
        doubledClassName();
        for (int i = 0; i < 87; i++) {}
    }

    /**
     * For this final class the result is "ResourceIdsResourceIds".
     */
    public String describeClass() {
        String myClass = getClass().getSimpleName();
        if (myClass.isEmpty()) {
            return myClass;
        }
        return myClass + myClass;
    }

    private ResourceIds() {
    }
}
