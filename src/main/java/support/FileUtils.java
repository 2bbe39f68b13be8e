package support;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * Deletes the file, or the directory with everything in it. Returns whether nothing is left
     * at the path.
     */
    public static boolean delete(String path) {
        return path == null || delete(new File(path));
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete() || !file.exists();
    }
}
