/*
 * Supplies RxJava schedulers for UI work and for I/O work.
 */
package app.device;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler ui();

    Scheduler io();
}
