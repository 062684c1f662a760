// Stands in for play-services' DynamiteModule selection result: local, remote and the chosen side.
package dynamic;

public class SelectionResult {
    public int a;
    public int b;
    public int c;
}
