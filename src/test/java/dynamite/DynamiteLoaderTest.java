/*
 * Checks DynamiteLoader's class-loader lookup. It returns null until a thread named GmsDynamite,
 * in group dynamiteLoader, has a context class loader; then it returns that loader and keeps
 * returning it. The thread search runs after the first getClassLoader call and relies on the
 * thread existing by then. The test interrupts and joins the thread at the end.
 */
package dynamite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.net.URLClassLoader;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderTest {

    @Test
    public void handsOutTheLoaderThreadsClassLoaderOnceItIsSet() throws Exception {
        assertNull(DynamiteLoader.getClassLoader());
        Thread loaderThread = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> "GmsDynamite".equals(thread.getName())).findFirst().get();
        assertEquals("dynamiteLoader", loaderThread.getThreadGroup().getName());
        assertNull(DynamiteLoader.getClassLoader());

        ClassLoader loader = new URLClassLoader(new URL[0]);
        loaderThread.setContextClassLoader(loader);
        assertSame(loader, DynamiteLoader.getClassLoader());
        // Clearing the thread's loader afterwards does not change the answer, so the first loader
        // seen is retained.
        loaderThread.setContextClassLoader(null);
        assertSame(loader, DynamiteLoader.getClassLoader());
        loaderThread.interrupt();
        // Waits at most five seconds for the interrupted thread to end, so it does not carry over
        // into later tests.
        loaderThread.join(5000);
    }
}
