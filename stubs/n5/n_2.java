// Stand-in for a play-services-measurement internal (obfuscated): a value of its tag script.
package n5;

public class n_2 {
    /** The undefined value. */
    public static final n_2 m0 = new n_2();
}
