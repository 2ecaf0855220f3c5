package feature.main.screen.shared;

/** An entry of {@link TaskQueue}; the queue only holds, drops and logs entries. */
public interface QueuedTask {
}
