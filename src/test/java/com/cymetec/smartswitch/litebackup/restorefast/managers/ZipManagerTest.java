/*
 * Checks the ZipManager singleton against real files in a JUnit temporary folder. A small folder
 * tree is zipped twice, once without and once with the folder's own name as the entry prefix, and
 * the sorted entry names are compared. One archive is then unzipped and its file contents are read
 * back. A second test covers the failure paths: unzip and zip return false, rather than throwing,
 * for a missing source or a file that is not a zip archive.
 */
package com.cymetec.smartswitch.litebackup.restorefast.managers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZipManagerTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Lists the entry names of a zip and sorts them, so the assertions do not depend on the order
     * the archive was written in. The ZipFile is closed by try-with-resources before sorting.
     */
    private static List<String> entries(File zip) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                names.add(entry.getName());
            }
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void zipsEveryFileOfAFolderAndUnzipsThemBack() throws IOException {
        File source = temp.newFolder("Backup");
        Files.write(new File(source, "phone.json").toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        assertTrue(new File(source, "more").mkdir());
        Files.write(new File(source, "more/notes.txt").toPath(), "notes".getBytes(StandardCharsets.UTF_8));
        File destination = temp.newFolder("out");
        ZipManager zipManager = ZipManager.getInstance();

        // The destination is passed once with a trailing slash and once without, so both path
        // forms must produce a file inside the folder. With false the entries are relative to the
        // source folder; with true they carry the prefix "Backup/".
        assertTrue(zipManager.zip(source.getPath(), destination.getPath() + "/", "root.zip", false));
        assertEquals("[more/notes.txt, phone.json]", entries(new File(destination, "root.zip")).toString());
        assertTrue(zipManager.zip(source.getPath(), destination.getPath(), "folder.zip", true));
        assertEquals("[Backup/more/notes.txt, Backup/phone.json]", entries(new File(destination, "folder.zip")).toString());

        File unzipped = temp.newFolder("unzipped");
        // Unzipping must recreate the nested "more" directory, because notes.txt is read back from
        // there.
        assertTrue(zipManager.unzip(new File(destination, "root.zip").getPath(), unzipped.getPath()));
        assertEquals("{}", new String(Files.readAllBytes(new File(unzipped, "phone.json").toPath()), StandardCharsets.UTF_8));
        assertEquals("notes", new String(Files.readAllBytes(new File(unzipped, "more/notes.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void unzipFailsForAMissingOrUnreadableZip() throws IOException {
        File notAZip = temp.newFile("backup.zip");
        Files.write(notAZip.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        File destination = temp.newFolder("unzipped");

        assertFalse(ZipManager.getInstance().unzip(new File(temp.getRoot(), "missing.zip").getPath(), destination.getPath()));
        // The file holds plain text under a .zip name, so it exists but cannot be parsed; this is
        // a separate case from the missing path above.
        assertFalse(ZipManager.getInstance().unzip(notAZip.getPath(), destination.getPath()));
        assertFalse(ZipManager.getInstance().zip(new File(temp.getRoot(), "missing").getPath(), destination.getPath(), "x.zip", false));
    }
}
