/*
 * Checks the generated data-binding mapper under Robolectric. The first test inflates each of the
 * eight layouts, confirms that each gives its own binding class, and checks that the mapper maps
 * the tag "layout/<name>_0" back to that layout id; it also checks that the content layout nested
 * in activity_main gets its binding. The second test covers failure and empty paths: a foreign
 * tag, a missing tag, an unmapped layout id, an unknown tag suffix, a null tag and BR id lookups.
 */
package android.databinding;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cymetec.smartswitch.litebackup.restorefast.R;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityCreateBackupBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityFeedbackBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityMainBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityRestoreBackupBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivitySettingsBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.AppBarMainBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ContentMainBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.LayoutNavigationDrawerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /**
     * Inflates through the application wrapped in an AppCompat light no-action-bar theme, so
     * layouts resolve theme attributes from that theme rather than from the bare application.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_AppCompat_Light_NoActionBar));
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void eachLayoutInflatesIntoItsBinding() {
        // layouts and bindings are parallel arrays: entry i of bindings must be the binding class
        // of entry i of layouts, so a new layout goes into both at the same place.
        int[] layouts = {R.layout.activity_create_backup, R.layout.activity_feedback, R.layout.activity_main,
                R.layout.activity_restore_backup, R.layout.activity_settings, R.layout.app_bar_main,
                R.layout.content_main, R.layout.layout_navigation_drawer};
        Class<?>[] bindings = {ActivityCreateBackupBinding.class, ActivityFeedbackBinding.class, ActivityMainBinding.class,
                ActivityRestoreBackupBinding.class, ActivitySettingsBinding.class, AppBarMainBinding.class,
                ContentMainBinding.class, LayoutNavigationDrawerBinding.class};
        for (int i = 0; i < layouts.length; i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], null, false);
            assertSame(bindings[i], binding.getClass());
            // The tag is the resource entry name; for example, activity_main gives
            // "layout/activity_main_0", which must map back to R.layout.activity_main.
            String tag = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layouts[i]);
            assertEquals(layouts[i], mapper.getLayoutId("layout/" + tag + "_0"));
        }
        // Also checks that content_main, included two levels down through app_bar_main, gets its
        // own binding class.
        ActivityMainBinding main = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
        assertSame(ContentMainBinding.class, main.appBarMain.contentMain.getClass());
    }

    @Test
    public void onlyALayoutsOwnTagBindsAndUnknownTagsAndIdsMapToNothing() {
        View view = inflater.inflate(R.layout.content_main, null, false);
        // Giving content_main's root another layout's tag must make the mapper refuse it with the
        // exact message checked below.
        view.setTag("layout/app_bar_main_0");
        try {
            mapper.getDataBinder(null, view, R.layout.content_main);
            fail("bound under another layout's tag");
        } catch (IllegalArgumentException expected) {
            assertEquals("The tag for content_main is invalid. Received: layout/app_bar_main_0", expected.getMessage());
        }
        try {
            // A bare FrameLayout has no tag; the error must be a plain RuntimeException rather
            // than a subclass, hence assertSame on the class.
            mapper.getDataBinder(null, new FrameLayout(RuntimeEnvironment.getApplication()), R.layout.content_main);
            fail("bound a view without a tag");
        } catch (RuntimeException expected) {
            assertSame(RuntimeException.class, expected.getClass());
            assertEquals("view must have a tag", expected.getMessage());
        }
        // An id that the mapper doesn't map, here the dialog layout, gives null rather than an
        // error, even though the view is tagged.
        assertNull(mapper.getDataBinder(null, view, R.layout.dialog_backup_file_name));
        // Only the _0 suffix maps; a _1 suffix and a null tag both give 0.
        assertEquals(0, mapper.getLayoutId("layout/content_main_1"));
        assertEquals(0, mapper.getLayoutId(null));
        // Id 1 names the listener variable that the activities set; id 2 names nothing.
        assertEquals("listener", mapper.convertBrIdToString(1));
        assertNull(mapper.convertBrIdToString(2));
    }
}
