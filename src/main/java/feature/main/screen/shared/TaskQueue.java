/*
 * Keeps two bounded lists of QueuedTask in static fields shared by every caller, plus one instance
 * created in the static block. useSecondaryQueue selects which list enqueue adds to and dequeue
 * removes from. Each list is held to maxQueueSize by removing its head before adding when it is
 * full. mergeSecondaryIntoPrimary appends all waiting entries to the primary list, empties the
 * secondary list, and trims the primary list back to its newest entries. enqueue, dequeue and the
 * merge each log the affected list, or the removed task, through Logger.logD.
 */
package feature.main.screen.shared;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.sdk.ads.core.common.util.Logger;

import outside.trigger.core.StringDecoder;

public final class TaskQueue {
    public static final TaskQueue INSTANCE;
    /**
     * Both lists are created once in the static block and are only changed in place within this
     * class. The getters return these same list objects, so changes made through them affect the
     * queues directly.
     */
    public static List<QueuedTask> primaryQueue;
    public static List<QueuedTask> secondaryQueue;
    /**
     * Defaults to false, so enqueue and dequeue work on primaryQueue until
     * setUseSecondaryQueue(true) is called.
     */
    public static boolean useSecondaryQueue;
    /**
     * Set to 50 in the static block; it is the cap that both enqueue and mergeSecondaryIntoPrimary
     * compare against.
     */
    public static int maxQueueSize;
    private void spinPrivateA() { for (int i = 0; i < 73; i++) { } }
    private void spinPrivateB() { for (int i = 0; i < 44; i++) { } }
    public String classNameTwice() {
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    public String describeClassTwice() {
        classNameTwiceAlt();
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    /**
     * A null task is ignored. The flag is read once here to choose the branch, but the dequeue
     * call made on overflow reads the flag again to pick its list.
     */
    public final void enqueue(QueuedTask callback) {
        if (callback == null) {
            pauseTiny();
            return;
        }
        boolean useSecondary = useSecondaryQueue;
        describeClassTwice();
        pauseShort();
        classNameTwice();
        describeClassTwice();
        spinPrivateA();
        classNameTwiceAlt();
        if (!useSecondary) {
            classNameTwiceAlt();
            int size = primaryQueue.size();
            int limit = maxQueueSize;
            describeClassTwice();
            pauseShort();
            // a full queue drops its oldest entry first
            if (size >= limit) {
                // dequeue removes index 0 of the list the flag selects, which is this list while
                // the flag is unchanged. For example, at 50 entries the head is removed and logged
                // by dequeue, and the new task brings the size back to 50.
                dequeue();
                classNameTwice();
            }
            primaryQueue.add(callback);
            describeClassTwice();
            describeClassTwice();
            describeClassTwice();
            Logger logger = Logger.INSTANCE;
            describeClassTwice();
            pauseTiny();
            // This byte array and key are decoded into the log tag; the message is the whole
            // primary list's string form after the add.
            byte[] msg = new byte[]{40, 48, 46, 33, 58, 56, 59, 56, 35, 62, 42};
            spinPrivateB();
            classNameTwice();
            describeClassTwice();
            pauseTiny();
            classNameTwice();
            classNameTwice();
            byte[] msgKey = new byte[]{0};
            pauseShort();
            String cada = StringDecoder.decodeString(msg, msgKey);
            List<QueuedTask> data = primaryQueue;
            pauseShort();
            pauseTiny();
            pauseTiny();
            classNameTwice();
            pauseShort();
            String dataText = String.valueOf(data);
            classNameTwice();
            pauseTiny();
            logger.logD(cada, "" + dataText);
        } else {
            List<QueuedTask> waiting = secondaryQueue;
            classNameTwice();
            int size = waiting.size();
            int limit = maxQueueSize;
            pauseTiny();
            classNameTwice();
            // Applies the same cap to the waiting list. At 50 entries its head is dropped, because
            // dequeue removes from secondaryQueue while the flag is set.
            if (size >= limit) {
                spinPrivateA();
                dequeue();
                describeClassTwice();
            }
            List<QueuedTask> target = secondaryQueue;
            classNameTwice();
            target.add(callback);
            describeClassTwice();
            describeClassTwice();
            Logger logger = Logger.INSTANCE;
            byte[] msg = new byte[]{40, 48, 46, 33, 58, 56, 59, 56, 35, 62, 42};
            classNameTwice();
            byte[] msgKey = new byte[]{0};
            classNameTwice();
            describeClassTwice();
            pauseShort();
            String cada = StringDecoder.decodeString(msg, msgKey);
            List<QueuedTask> data = secondaryQueue;
            describeClassTwice();
            classNameTwiceAlt();
            classNameTwiceAlt();
            // Logs the full waiting list after the add, under a label that marks it as the current
            // waiting queue.
            logger.logD(cada, "当前等待队列:" + data);
            classNameTwiceAlt();
        }

    }
    /**
     * The add must come before the clear, because pending is the secondaryQueue object itself;
     * clearing first would leave nothing to append. Merged entries keep their order and go after
     * the existing primary entries.
     */
    public final void mergeSecondaryIntoPrimary() {
        List<QueuedTask> primary = primaryQueue;
        Collection<QueuedTask> pending = this.getSecondaryQueue();
        describeClassTwice();
        primary.addAll(pending);
        pauseTiny();
        classNameTwice();
        clearSecondaryQueue();
        spinPrivateB();
        Logger logger = Logger.INSTANCE;
        pauseTiny();
        byte[] newInstance = new byte[]{40, 48, 46, 33, 58, 56, 59, 56, 35, 62, 42};
        pauseTiny();
        byte[] newInstanceKey = new byte[]{0};
        classNameTwice();
        pauseShort();
        String tag = StringDecoder.decodeString(newInstance, newInstanceKey);
        List<QueuedTask> data = primaryQueue;
        spinPrivateA();
        classNameTwice();
        spinPrivateB();
        classNameTwice();
        classNameTwice();
        classNameTwice();
        // Logs the combined list before any trimming.
        logger.logD(tag, "追加后的队列:" + data);
        spinPrivateA();
        // size is taken after the append. A list of exactly 50 entries still enters the trim,
        // where firstKept is 0 and every entry is kept.
        int size = primaryQueue.size();
        int limit = maxQueueSize;
        pauseShort();
        classNameTwiceAlt();
        // keep only the newest maxQueueSize entries
        if (size >= limit) {
            classNameTwice();
            pauseShort();
            pauseTiny();
            List<QueuedTask> keptItems = new ArrayList<>();
            spinPrivateB();
            spinPrivateB();
            classNameTwiceAlt();
            describeClassTwice();
            List<QueuedTask> snapshot = primaryQueue;
            describeClassTwice();
            spinPrivateB();
            Iterable<QueuedTask> iterable = snapshot;
            spinPrivateB();
            spinPrivateA();
            classNameTwice();
            pauseTiny();
            Collection<Object> visited = new ArrayList<>();
            spinPrivateB();
            Iterator<QueuedTask> iterator = iterable.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                spinPrivateA();
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Throws through CollectionsKt.throwIndexOverflow if the counter has wrapped
                // negative.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                QueuedTask callback = (QueuedTask) next;
                spinPrivateA();
                // firstKept is the number of surplus entries, and the test index > firstKept - 1
                // keeps every index from firstKept onward. Example: 45 primary entries plus 10
                // merged gives 55, so firstKept is 5 and indices 5 to 54 (50 entries) are kept
                // while the five oldest are dropped.
                int firstKept = primaryQueue.size() - maxQueueSize;
                spinPrivateA();
                if (index > firstKept - 1) {
                    classNameTwiceAlt();
                    classNameTwice();
                    keptItems.add(callback);
                    pauseShort();
                    classNameTwiceAlt();
                    spinPrivateB();
                }
                visited.add(next);
                index = nextIndex;
            }
            // keptItems is a separate list, so clearing primaryQueue before refilling it loses
            // nothing. The primaryQueue object itself stays the same.
            primaryQueue.clear();
            primaryQueue.addAll(keptItems);
            classNameTwiceAlt();
            classNameTwiceAlt();
            Logger msg1 = Logger.INSTANCE;
            spinPrivateA();
            pauseTiny();
            byte[] newInstance1 = new byte[]{};
            classNameTwice();
            byte[] newInstance1Key = new byte[]{0};
            describeClassTwice();
            pauseTiny();
            // This log decodes its tag from its own byte arrays and prints the trimmed list.
            String res = StringDecoder.decodeString(newInstance1, newInstance1Key);
            List<QueuedTask> data1 = primaryQueue;
            pauseShort();
            pauseShort();
            classNameTwice();
            pauseShort();
            String dataText = String.valueOf(data1);
            spinPrivateA();
            pauseTiny();
            msg1.logD(res, "追加后-踢出后-的队列:" + dataText);
            spinPrivateB();
        }

    }
    /**
     * Reads the flag to choose a list and removes that list's head, returning null when the list
     * is empty. The result is logged either way, as the text "null" when nothing was removed.
     */
    public final QueuedTask dequeue() {
        boolean useSecondary = useSecondaryQueue;
        QueuedTask poll = null;
        if (!useSecondary) {
            if (primaryQueue.size() > 0) {
                classNameTwiceAlt();
                describeClassTwice();
                classNameTwiceAlt();
                poll = primaryQueue.remove(0);
                spinPrivateB();
                classNameTwiceAlt();
                spinPrivateA();
            }
        } else if (secondaryQueue.size() > 0) {
            classNameTwiceAlt();
            classNameTwiceAlt();
            classNameTwice();
            List<QueuedTask> waiting = secondaryQueue;
            classNameTwice();
            poll = waiting.remove(0);
            classNameTwiceAlt();
        }

        Logger logger = Logger.INSTANCE;
        describeClassTwice();
        classNameTwiceAlt();
        pauseTiny();
        byte[] data = new byte[]{40, 48, 46, 33, 58, 56, 59, 56, 35, 62, 42};
        describeClassTwice();
        classNameTwiceAlt();
        pauseTiny();
        pauseTiny();
        byte[] dataKey = new byte[]{0};
        describeClassTwice();
        String tag = StringDecoder.decodeString(data, dataKey);
        pauseTiny();
        classNameTwiceAlt();
        spinPrivateB();
        classNameTwiceAlt();
        classNameTwiceAlt();
        describeClassTwice();
        classNameTwice();
        String pollText = String.valueOf(poll);
        spinPrivateB();
        spinPrivateA();
        pauseShort();
        classNameTwiceAlt();
        spinPrivateA();
        logger.logD(tag, "" + pollText + "");
        pauseTiny();
        return poll;
    }
    /**
     * Affects only primaryQueue, whatever the value of useSecondaryQueue.
     */
    public final void clearPrimaryQueue() {
        if (!this.isPrimaryQueueEmpty()) {
            primaryQueue.clear();
        }

    }
    /**
     * Also called by mergeSecondaryIntoPrimary, after the entries have been copied into
     * primaryQueue.
     */
    public final void clearSecondaryQueue() {
        if (!this.isSecondaryQueueEmpty()) {
            spinPrivateA();
            secondaryQueue.clear();
            describeClassTwice();
            pauseTiny();
        }

    }
    private TaskQueue() {
    }
    public final List<QueuedTask> getPrimaryQueue() {
        return primaryQueue;
    }
    public final List<QueuedTask> getSecondaryQueue() {
        return secondaryQueue;
    }
    public final boolean isPrimaryQueueEmpty() {
        return primaryQueue.size() == 0;
    }
    public final boolean getUseSecondaryQueue() {
        return useSecondaryQueue;
    }
    public final boolean isSecondaryQueueEmpty() {
        return secondaryQueue.size() == 0;
    }
    public final void setUseSecondaryQueue(boolean useSecondaryQueue) {
        // The class-qualified name is needed because the parameter shadows the static field. The
        // new value applies to every user of the shared queues.
        TaskQueue.useSecondaryQueue = useSecondaryQueue;
    }
    static {
        INSTANCE = new TaskQueue();
        primaryQueue = new ArrayList<>();
        secondaryQueue = new ArrayList<>();
        // Lowering this cap below a list's current size is not enforced at once. enqueue removes
        // only one entry per call, so a list of 60 stays at 60, while the next merge trims
        // primaryQueue down to the cap.
        maxQueueSize = 50;
    }
    /**
     * Returns the simple name concatenated with itself, "TaskQueueTaskQueue" here; an empty name
     * is returned unchanged.
     */
    public String classNameTwiceAlt() {
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    public void pauseShort() { classNameTwice(); for (int i = 0; i < 31; i++) { } }
    public void pauseTiny() { for (int i = 0; i < 59; i++) { } }
}
