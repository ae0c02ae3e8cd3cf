package app.thumb;

import java.io.File;

/**
 * File system access for ThumbStreamOpener, kept apart so the thumbnail lookup can be given
 * another one.
 */
class FileAccess {
    public boolean exists(File file) {
        return file.exists();
    }

    public long length(File file) {
        // Gives 0 for a file that does not exist, as File.length does.
        return file.length();
    }

    public File get(String path) {
        return new File(path);
    }
}
