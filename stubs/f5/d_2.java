// Stands in for play-services' DynamiteModule selection result (renamed build): local, remote and the chosen side.
package f5;

public class d_2 {
    public int a;
    public int b;
    public int c;
}
