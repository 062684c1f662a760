// Stands in for Google Mobile Ads' ad click listener (renamed build).
package j4;

public interface a_2 {
    void k();
}
