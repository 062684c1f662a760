// Stands in for play-services' DynamiteModule selection result: local, remote and the chosen side.
package dynamic;

public class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
