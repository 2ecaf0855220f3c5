/*
 * Abstract continuation base for restricted suspension: it accepts only a completion whose context
 * is EmptyCoroutineContext, and getContext always reports that same context.
 */
package f8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class i extends BaseContinuationImpl {

    public i(Continuation<Object> completion) {
        super(completion);
        // Runs after super(completion); a null completion passes, while any other context throws
        // IllegalArgumentException.
        if (completion != null &&(completion.getContext() == EmptyCoroutineContext.INSTANCE? true : false) == false) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
