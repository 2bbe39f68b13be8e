/*
 * A media-store content provider for Robolectric tests, serving rows that describe picture and
 * video files written into a temporary folder. install must run first: it empties the shared row
 * list, makes the folder that addPicture and addVideo write into, and registers the provider under
 * the MediaStore authority. Each add puts the new row at the front of ROWS, so query returns the
 * newest file first. query keeps only rows whose media type appears in the selection arguments and
 * fills the caller's projection from each row map.
 */
package com.dorlenia.edit;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The phone's media store as the picture picker reads it: a row for each picture or video file put in a folder of
 * the phone, newest first.
 */
public class PhoneMedia extends ContentProvider {

    /**
     * Static, so the static add helpers and the provider instance Robolectric creates share one
     * list; index 0 is always the newest row.
     */
    static final List<Map<String, Object>> ROWS = new ArrayList<>();
    /**
     * Null until install runs, so adding a file before install has no folder to write into.
     */
    static File dir;

    /** Registers the media store and empties it; files go to a new folder. */
    public static void install() throws IOException {
        // Clearing here restarts the ids at 1, because add derives each _ID from the list size.
        ROWS.clear();
        dir = Files.createTempDirectory("dcim").toFile();
        // After this, ContentResolver queries to the MediaStore authority reach this class's
        // query.
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
    }

    /** A JPEG picture of one colour, as a camera leaves it. */
    public static File addPicture(String name, int width, int height, Color color) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        // A white top-left quarter is painted over the colour, so the picture is not a single flat
        // colour; for 400 x 300 that is a 100 x 75 block.
        g.fillRect(0, 0, width / 4, height / 4);
        g.dispose();
        File file = new File(dir, name);
        // The JPEG is written before add, so the SIZE column holds the length of the encoded file.
        ImageIO.write(image, "jpg", file);
        add(file, "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, width, height, 0);
        return file;
    }

    /** A video file of the given length. */
    static File addVideo(String name, int bytes, long durationMs) throws IOException {
        // The bytes are all 7 and are not decoded media; the MIME type, the 1280 x 720 size and
        // the duration come only from the row.
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] data = new byte[bytes];
            Arrays.fill(data, (byte) 7);
            out.write(data);
        }
        add(file, "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, 1280, 720, durationMs);
        return file;
    }

    private static void add(File file, String mime, int mediaType, int width, int height, long duration) {
        Map<String, Object> row = new HashMap<>();
        // The id is one more than the row count before insertion: the first file gets 1 and the
        // second gets 2, so ids fall from front to back.
        row.put(MediaStore.Files.FileColumns._ID, (long) ROWS.size() + 1);
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        row.put(MediaStore.MediaColumns.WIDTH, width);
        row.put(MediaStore.MediaColumns.HEIGHT, height);
        row.put(MediaStore.MediaColumns.DURATION, duration);
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera");
        // Every file is placed in the same bucket, named Camera, with id 1.
        row.put(MediaStore.MediaColumns.BUCKET_ID, 1L);
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType);
        // Inserting at index 0 rather than appending gives the newest-first order without any
        // sorting.
        ROWS.add(0, row);
    }

    @Override
    public boolean onCreate() {
        // Returning true tells the framework the provider is ready; all of its state lives in the
        // static fields.
        return true;
    }

    /** The rows of the media types named in the selection's arguments. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // projection is used without a null check, so callers must name their columns.
        MatrixCursor cursor = new MatrixCursor(projection);
        // Null arguments mean no filter; the selection string and sortOrder are never read.
        List<String> types = selectionArgs == null ? new ArrayList<>() : Arrays.asList(selectionArgs);
        for (Map<String, Object> row : ROWS) {
            // Types are compared as strings, so an image row passes when an argument is "1", the
            // text of MEDIA_TYPE_IMAGE.
            if (!types.isEmpty() && !types.contains(String.valueOf(row.get(MediaStore.Files.FileColumns.MEDIA_TYPE)))) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A requested column that add never set comes out as null.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The writing calls below change nothing, so rows can only come from addPicture and
        // addVideo.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
