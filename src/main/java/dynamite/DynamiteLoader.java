/*
 * Searches the main looper thread's group for a child group named dynamiteLoader, creating it if
 * absent. Inside that group it searches for a thread named GmsDynamite, creating and starting a
 * LoaderThread if absent. The thread and its context class loader are cached in static volatile
 * fields, so later calls skip the search. getClassLoader returns null when no thread is available
 * or reading its loader throws a SecurityException.
 */
package dynamite;

import android.os.Looper;

/**
 * Finds or starts the "GmsDynamite" thread and exposes its context class loader.
 */
public abstract class DynamiteLoader {
  private static volatile ClassLoader classLoader;
  private static volatile Thread loaderThread;

  /** Returns the context class loader of the loader thread, looked up once and then cached. */
  public static synchronized ClassLoader getClassLoader() {
    // A null result leaves the field null, so the next call tries again, reusing the cached thread
    // if one was found.
    if (classLoader == null) {
      classLoader = resolveContextLoader();
    }
    return classLoader;
  }

  private static synchronized ClassLoader resolveContextLoader() {
    if (loaderThread == null) {
      loaderThread = findOrCreateThread();
      if (loaderThread == null) {
        return null;
      }
    }
    ClassLoader loader = null;
    synchronized (loaderThread) {
      try {
        loader = loaderThread.getContextClassLoader();
      } catch (SecurityException e) {
        e.getMessage();
      }
    }
    return loader;
  }

  private static synchronized Thread findOrCreateThread() {
    ThreadGroup parent = Looper.getMainLooper().getThread().getThreadGroup();
    if (parent == null) {
      return null;
    }
    synchronized (Void.class) {
      ThreadGroup dynamiteGroup = null;
      try {
        // The counts are estimates, and enumerate fills at most the array length. Unused slots
        // stay null and are passed over by the null checks.
        ThreadGroup[] groups = new ThreadGroup[parent.activeGroupCount()];
        parent.enumerate(groups);
        for (ThreadGroup child : groups) {
          if (child != null && "dynamiteLoader".equals(child.getName())) {
            dynamiteGroup = child;
            break;
          }
        }
        if (dynamiteGroup == null) {
          dynamiteGroup = new ThreadGroup(parent, "dynamiteLoader");
        }

        Thread newThread = null;
        Thread[] activeThreads = new Thread[dynamiteGroup.activeCount()];
        dynamiteGroup.enumerate(activeThreads);
        for (Thread thread : activeThreads) {
          if (thread != null && "GmsDynamite".equals(thread.getName())) {
            newThread = thread;
            break;
          }
        }

        if (newThread == null) {
          newThread = new LoaderThread(dynamiteGroup, "GmsDynamite");
          // The created thread is returned even if it could not be started
          try {
            // A thread created here gets a null context class loader before starting, so the
            // loader read from it is null.
            newThread.setContextClassLoader(null);
            newThread.start();
          } catch (SecurityException e) {
            e.getMessage();
          }
        }
        return newThread;
      } catch (SecurityException e) {
        e.getMessage();
      }
    }
    return null;
  }
}
