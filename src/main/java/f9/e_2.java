/*
 * Cloneable contract with an okhttp3 Request and cancellation; nested a_2 turns a Request into an
 * e_2.
 */
package f9;

import okhttp3.Request;

public interface e_2  extends Cloneable{



    void a(f_2 callback);


    void cancel();


    boolean isCanceled();


    Request request();

    interface a_2 {
        e_2 b(Request request);
    }
}
