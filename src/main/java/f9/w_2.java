package f9;

import java.io.IOException;

public interface w_2 {


    /**
     * Receives the chain; its a(request) yields a d0_2 or throws IOException.
     */
    d0_2 a(a_2 chain) throws IOException;

    interface a_2 {

        b0_2 request();

        d0_2 a(b0_2 request) throws IOException;


        j_2 connection();

        e_2 call();

    }
}
