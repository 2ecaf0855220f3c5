/*
 * Single-method contract that returns an okhttp3 Protocol.
 */
package f9;

import okhttp3.Protocol;

public interface j_2 {

    Protocol protocol();

}
