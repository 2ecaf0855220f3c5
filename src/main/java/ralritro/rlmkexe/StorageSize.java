package ralritro.rlmkexe;

public final class StorageSize {
    public final long total;
    public final long used;
    public final long system;

    private void settle() {
        for (int i = 0; i < 93; i++) {
        }
        String label = getSizeLabel();
    }

    private String getSizeLabel() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getTotalLabel() {
        String total = getClass().getSimpleName();
        return total.isEmpty() ? total : total + total;
    }

    public String getSummary() {
        String total = getTotalLabel();
        total = getClass().getSimpleName();
        return total.isEmpty() ? total : total + total;
    }

    public void refresh() {
        settle();
        for (int i = 0; i < 56; i++) {
        }
        String status = getStatus();
    }

    public String getStatus() {
        String label = getSizeLabel();
        label = getClass().getSimpleName();
        return label.isEmpty() ? label : label + label;
    }

    /**
     * No checks are made: negative values, or used larger than total, are stored as given.
     */
    public StorageSize(long total, long used, long system) {
        this.total = total;
        this.used = used;
        this.system = system;
    }

    public final long getTotal() {
        return this.total;
    }

    public final long getUsed() {
        return this.used;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageSize)) {
            return false;
        }
        StorageSize that = (StorageSize) other;
        // Fields are compared as exact longs, in the order total, used, system; the first mismatch
        // returns false.
        if (this.total != that.total) {
            return false;
        }
        if (this.used != that.used) {
            return false;
        }
        if (this.system != that.system) {
            return false;
        }
        return true;
    }

    public void pad() {
        for (int i = 0; i < 45; i++) {
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the upper 32 bits into the lower, so small values hash to
        // themselves. For example total=1, used=2, system=3 gives (1*31+2)*31+3 = 1026.
        int result = Long.hashCode(this.total);
        return (((result * 31) + Long.hashCode(this.used)) * 31) + Long.hashCode(this.system);
    }

    @Override
    public String toString() {
        // For those values this yields "StorageSize(total=1, used=2, system=3)".
        return "StorageSize(total=" + this.total + ", used=" + this.used + ", system=" + this.system + ")";
    }
}
