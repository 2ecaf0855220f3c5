/*
 * Two-method contract for something that can be started and stopped.
 */
package ralritro.rlmkexe;

public interface LifecycleCallbacks {
    void start();

    void stop();
}
