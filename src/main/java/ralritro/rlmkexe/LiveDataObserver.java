/*
 * Wraps a Kotlin one-argument function as a LiveData Observer. Each emitted value goes straight to
 * callback.invoke, with no filtering or null check here. The other methods build a doubled
 * class-name tag or run counting loops, and never read the callback.
 */
package ralritro.rlmkexe;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer {
    public final Function1 callback;

    /**
     * Runs getClassTag and discards the result, then returns the simple class name doubled, e.g.
     * "LiveDataObserverLiveDataObserver".
     */
    private String buildTag() {
        getClassTag();

        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public void warmUpShort() {
        int i = 0;
        while (i < 31) {
            i++;
        }
        buildTag();
    }

    public String getSimpleTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public String getClassTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public String getTag() {
        getSimpleTag();

        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public void warmUpLong() {
        int i = 0;
        while (i < 89) {
            i++;
        }
        getClassTag();
    }

    public LiveDataObserver(Function1 callback) {
        this.callback = callback;
    }

    private void warmUpMedium() {
        int i = 0;
        while (i < 50) {
            i++;
        }
    }

    private void warmUpExtra() {
        int i = 0;
        while (i < 53) {
            i++;
        }
    }

  @Override
  public final void onChanged(Object obj) {
      // Because the Observer type is raw, the value arrives as Object and reaches the function
      // without a cast at this point.
      this.callback.invoke(obj);
  }
}
