package f9;

/**
 * Exposes only protocol(); nothing else is available through this type.
 */
public interface j_2 {

    a0_2 protocol();

}
