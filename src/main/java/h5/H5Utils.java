package h5;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import resource.ResourceUtils;

/**
 * 本地H5资源包
 * <p>
 * The H5 package (editor pages) is downloaded as a zip and unpacked into {@link #h5Dir} in the app
 * files directory.
 */
public class H5Utils {

    /**
     * Directory of the unpacked H5 package.
     */
    public static String h5Dir = ResourceUtils.getContext().getFilesDir().getAbsolutePath() + "/h5/";

    /**
     * Unpacks the zip into {@link #h5Dir}, on the calling thread. Entries that would land outside
     * the directory are refused and end the unpacking as failed.
     */
    public static void unzip(String zipPath, UnzipCallback callback) {
        callback.onStart();
        File targetDir = new File(h5Dir);
        boolean success = true;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(zipPath);
            String base = targetDir.getCanonicalPath() + File.separator;
            int total = zipFile.size();
            int done = 0;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(targetDir, entry.getName());
                if (!file.getCanonicalPath().startsWith(base)) {
                    throw new IOException("zip entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    copy(zipFile.getInputStream(entry), file);
                }
                done++;
                callback.onProgress(total == 0 ? 100 : done * 100 / total);
            }
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        callback.onFinish(success);
    }

    private static void copy(InputStream is, File file) throws IOException {
        OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } finally {
            is.close();
            os.close();
        }
    }
}
