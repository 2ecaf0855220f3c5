package f8;

import d8.d_2;
import d8.g_2;
import d8.h_2;

public abstract class i extends a_2 {

    public i(d_2<Object> completion) {
        super(completion);
        // A null completion is accepted; any other must carry exactly the h_2.b context or
        // construction fails.
        if (completion != null &&(completion.getContext() == h_2.b? true : false) == false) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public g_2 getContext() {
        return h_2.b;
    }
}
