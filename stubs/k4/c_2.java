// Stands in for Google Mobile Ads' launcher intent info (renamed build).
package k4;

public class c_2 {
    public boolean j;
    public Object i;
}
