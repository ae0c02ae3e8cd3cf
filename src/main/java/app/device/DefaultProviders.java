package app.device;

import iothread.IoThread;

import mainthread.MainThread;

import scheduling.TaskScheduler;

/**
 * Default {@link SchedulerProvider}.
 */
public class DefaultProviders implements SchedulerProvider
{

    @Override
    public TaskScheduler getIoDispatcher()
    {
        return IoThread.scheduler();
    }

    @Override
    public TaskScheduler getMainDispatcher()
    {
        return MainThread.scheduler();
    }
}
