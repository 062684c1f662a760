// Stands in for play-services-tasks' Continuation (renamed build).
package u5;

public interface a_2 {
    Object m(i_2 task) throws v4.d_2;
}
