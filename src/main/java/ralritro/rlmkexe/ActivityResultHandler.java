/*
 * Adapts the AndroidX result callback to a static handler on UninstallListFragment. It passes the
 * fragment it was built with and the result cast to ActivityResult.
 */
package ralritro.rlmkexe;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final UninstallListFragment fragment;

    private String getClassTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

  public ActivityResultHandler(UninstallListFragment fragment) {
    this.fragment = fragment;
  }

    public void warmUpShort() {
        int i = 0;
        while (i < 66) {
            i++;
        }
    }

  @Override
  public final void onActivityResult( Object obj) {
      // The cast throws ClassCastException if the launcher delivers any other type.
      UninstallListFragment.onActivityResult(this.fragment, (ActivityResult)obj);
  }
}
