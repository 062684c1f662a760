// Stand-in for a play-services-measurement internal (obfuscated): a value that ends a block (return/break).
package n5;

public class f_2 extends n_2 {
}
