/*
 * Exercises ThumbStreamOpener's two reads: the EXIF orientation of an image URI, and an input
 * stream for a thumbnail whose file path comes from a ThumbQuery. Every opener gets Glide's
 * DefaultImageHeaderParser, a fresh LruArrayPool and Robolectric's ContentResolver. paths() builds
 * a query that answers any URI with a one-column cursor of the given paths, which lets each case
 * choose which files the opener sees.
 */
package app.thumb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.database.MatrixCursor;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ThumbStreamOpenerTest {
    // A JPEG start with an EXIF block whose only tag is Orientation (0x0112) = 6.
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34,
            'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xD9};

    /**
     * TemporaryFolder creates a new directory for each test and deletes it afterwards, so files
     * written in one test are not seen by another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * A new opener per call gives every assertion its own array pool and query.
     */
    private ThumbStreamOpener opener(ThumbQuery query) {
        return new ThumbStreamOpener(Collections.singletonList(new DefaultImageHeaderParser()), query,
                new LruArrayPool(), resolver);
    }

    /**
     * The query ignores its uri argument and lists the paths in the given order under the "_data"
     * column; with no paths it returns an empty cursor.
     */
    private static ThumbQuery paths(String... paths) {
        return uri -> {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            for (String path : paths) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        };
    }

    @Test
    public void readsTheOrientationOfAnImage() throws Exception {
        File image = folder.newFile("image.jpg");
        Files.write(image.toPath(), JPEG);

        // The JPEG file gives the Orientation value 6 written in its bytes, while a file that does
        // not exist gives -1 instead of throwing.
        assertEquals(6, opener(paths()).getImageOrientation(Uri.fromFile(image)));
        assertEquals(-1, opener(paths()).getImageOrientation(Uri.fromFile(new File(folder.getRoot(), "none.jpg"))));
    }

    @Test
    public void opensOnlyANonEmptyThumbnailFile() throws Exception {
        File thumb = folder.newFile("thumb.jpg");
        Files.write(thumb.toPath(), JPEG);
        File empty = folder.newFile("empty.jpg");
        Uri uri = Uri.parse("content://media/external/images/media/1");

        // The query lists the non-empty file first and the empty one second, and reading exactly
        // JPEG.length bytes shows the stream holds the first file's whole content.
        try (InputStream in = opener(paths(thumb.getPath(), empty.getPath())).openInputStream(uri)) {
            assertEquals(JPEG.length, in.readAllBytes().length);
        }
        // Each of these cases yields null instead of a stream: only an empty file, only a missing
        // file, a query with no rows, and a query that throws SecurityException.
        assertNull(opener(paths(empty.getPath())).openInputStream(uri));
        assertNull(opener(paths(new File(folder.getRoot(), "none.jpg").getPath())).openInputStream(uri));
        assertNull(opener(paths()).openInputStream(uri));
        assertNull(opener(query -> {
            throw new SecurityException("no access");
        }).openInputStream(uri));
    }
}
