package f9;

import java.io.IOException;

public interface f_2 {



    /**
     * c may itself throw IOException; f receives the failure as an argument.
     */
    void c(e_2 call, d0_2 response) throws IOException;


    void f(e_2 call, IOException e);
}
