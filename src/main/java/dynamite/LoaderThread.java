package dynamite;

import android.os.Process;

/**
 * The idle "GmsDynamite" thread whose context class loader DynamiteLoader hands out: it runs at
 * the lowest priority and waits until interrupted.
 */
final class LoaderThread extends Thread {
  LoaderThread(ThreadGroup group, String name) {
    super(group, name);
  }

  @Override
  public void run() {
    // Lowest priority, as the thread does no work and only exists for its context class loader.
    Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
    synchronized (this) {
      try {
        // wait() can wake spuriously. The loop sends the thread back to waiting, so only an
        // interrupt ends it.
        while (true) {
          wait();
        }
      } catch (InterruptedException e) {
        // Interrupted: the thread ends.
      }
    }
  }
}
