/*
 * Contract taking a nested a_2 to an okhttp3 Response, possibly throwing IOException; a_2 exposes
 * a Request, a Request-to-Response method, a j_2 and an e_2.
 */
package f9;

import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;

public interface w_2 {


    Response a(a_2 chain) throws IOException;

    interface a_2 {

        Request request();

        Response a(Request request) throws IOException;


        j_2 connection();

        e_2 call();

    }
}
