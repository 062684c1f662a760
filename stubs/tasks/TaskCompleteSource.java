// Stands in for play-services-tasks' TaskCompletionSource.
package tasks;

public class TaskCompleteSource extends TaskSource {
}
