/*
 * Two callback methods taking an e_2: one with an okhttp3 Response, one with an IOException.
 */
package f9;

import java.io.IOException;
import okhttp3.Response;

public interface f_2 {



    void c(e_2 call, Response response) throws IOException;


    void f(e_2 call, IOException e);
}
