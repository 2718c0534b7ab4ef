/*
 * Packs a folder tree into a zip file and extracts a zip back into a folder, through one shared
 * instance. zip walks the tree recursively with addToZip, writing one entry per regular file, and
 * unzip walks the archive's entries; both stream bytes with copy. Neither method throws: each
 * catches IOException, logs it and returns false.
 */
package com.cymetec.smartswitch.litebackup.restorefast.managers;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipManager {

    private static final String TAG = ZipManager.class.getSimpleName();
    private static ZipManager instance;

    public static synchronized ZipManager getInstance() {
        if (instance == null) {
            instance = new ZipManager();
        }
        return instance;
    }

    /**
     * Writes every file under sourceFolder into destinationFolder/zipFileName. Entry names are
     * relative to sourceFolder, under its own name when includeSourceFolder is set.
     */
    public boolean zip(String sourceFolder, String destinationFolder, String zipFileName, boolean includeSourceFolder) {
        File source = new File(sourceFolder);
        // For /sdcard/data holding a.txt and sub/b.txt, true gives the entries data/a.txt and
        // data/sub/b.txt, and false gives a.txt and sub/b.txt.
        String prefix = includeSourceFolder ? source.getName() + "/" : "";
        try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(new File(destinationFolder, zipFileName)))) {
            addToZip(zipOutputStream, source, prefix);
            // The try-with-resources closes the stream, which finishes the archive, before true is
            // returned; a failure while closing still ends in false.
            return true;
        } catch (IOException e) {
            Log.e(TAG, "zip: " + e.getMessage());
            return false;
        }
    }

    private void addToZip(ZipOutputStream zipOutputStream, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        // listFiles returns null for a path that is not a readable directory, which fails the
        // whole zip.
        if (files == null) {
            throw new IOException("Can't read " + folder);
        }
        for (File file : files) {
            // Directories get no entry of their own, so an empty folder leaves nothing in the
            // archive.
            if (file.isDirectory()) {
                addToZip(zipOutputStream, file, prefix + file.getName() + "/");
            } else {
                zipOutputStream.putNextEntry(new ZipEntry(prefix + file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, zipOutputStream);
                }
                zipOutputStream.closeEntry();
            }
        }
    }

    /**
     * Extracts every entry of zipFile into destinationFolder; false when the zip is missing or
     * unreadable.
     */
    public boolean unzip(String zipFile, String destinationFolder) {
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(destinationFolder, entry.getName());
                if (entry.isDirectory()) {
                    //noinspection ResultOfMethodCallIgnored
                    file.mkdirs();
                    continue;
                }
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();
                // An existing file at this path is overwritten.
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "unzip: " + e.getMessage());
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // copy closes neither stream, since the callers own them, and it writes only the bytes
        // actually read, so the last partial buffer is not padded.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
