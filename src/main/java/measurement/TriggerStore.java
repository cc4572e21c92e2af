package measurement;

import android.util.SparseArray;

// Last trigger time of each source id; read and written as copies.
public final class TriggerStore {
    private SparseArray triggerTimes = new SparseArray<>();

    public SparseArray readTriggerTimes() {
        return this.triggerTimes.clone();
    }

    public void writeTriggerTimes(SparseArray triggerTimes) {
        this.triggerTimes = triggerTimes.clone();
    }
}
