/*
 * Checks that CompoundButtonHelper.setCheckedIfDiffers changes a CheckBox and fires its listener
 * only when the requested state differs from the current one.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CompoundButtonHelperTest {

    @Test
    public void changesAndReportsOnlyADifferentState() {
        CheckBox box = new CheckBox(RuntimeEnvironment.getApplication());
        AtomicInteger changes = new AtomicInteger();
        // The listener counts every checked-change callback, so a redundant setChecked would raise
        // the count to 2.
        box.setOnCheckedChangeListener((button, checked) -> changes.incrementAndGet());

        CompoundButtonHelper.setCheckedIfDiffers(box, true);
        // This call passes the state already set, and a count of 1 below shows it left the box
        // untouched.
        CompoundButtonHelper.setCheckedIfDiffers(box, true);

        assertTrue(box.isChecked());
        assertEquals(1, changes.get());
    }
}
