package app.device;

import m3.s_2;

/**
 * Both methods return the same type, so only the method picked decides main-thread versus I/O.
 */
public interface SchedulerProvider {
    s_2 getMainDispatcher();

    s_2 getIoDispatcher();
}
