/*
 * Holds a timeout in nanoseconds, zero by default; timeout converts from any unit and returns this
 * for chaining.
 */
package okio;

import java.util.concurrent.TimeUnit;

public class aa {
    private long a;

    public aa timeout(long timeout, TimeUnit unit) {
        this.a = unit.toNanos(timeout);
        return this;
    }

    public long timeoutNanos() {
        return this.a;
    }
}
