package f9;

/**
 * Extends Cloneable; cancellation state is exposed through cancel and isCanceled.
 */
public interface e_2  extends Cloneable{



    void a(f_2 callback);


    void cancel();


    boolean isCanceled();


    b0_2 request();

    interface a_2 {
        e_2 b(b0_2 request);
    }
}
