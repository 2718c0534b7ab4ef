/*
 * Maps layout resource ids to data binding classes, and maps view tags and binding ids back to the
 * values the data binding runtime asks for. getDataBinder picks a layout by id, checks that the
 * root view carries the matching "layout/<name>_0" tag, and only then builds that layout's
 * binding. getLayoutId is the reverse of that tag check, turning a tag string back into the layout
 * id. convertBrIdToString looks up binding property names in a fixed array. The class keeps no
 * per-instance state, so the methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityCreateBackupBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityFeedbackBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityMainBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivityRestoreBackupBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ActivitySettingsBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.AppBarMainBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.ContentMainBinding;
import com.cymetec.smartswitch.litebackup.restorefast.databinding.LayoutNavigationDrawerBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds binding property names indexed by binding id, so an id is just a position in sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Order matters: convertBrIdToString returns sKeys[id], so id 0 gives "_all" and id 1 gives
     * "listener", and reordering the array changes every lookup.
     */
    static String[] sKeys = new String[]{"_all","listener"};
  }
  public DataBinderMapperImpl() {
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch(layoutId) {
                  // Every case below follows the same pattern: a view whose tag is
                  // "layout/activity_create_backup_0" yields an ActivityCreateBackupBinding, while
                  // any other tag throws.
                  case  com.cymetec.smartswitch.litebackup.restorefast.R.layout.activity_create_backup: {
          final Object tag = view.getTag();
          if(tag == null) {
            // A missing tag throws here, before any binding is constructed.
            throw new RuntimeException("view must have a tag");
          } else if ("layout/activity_create_backup_0".equals(tag)) {
            return new ActivityCreateBackupBinding(component, view);
          }
          // A tag that is present but belongs to another layout, such as "layout/activity_main_0"
          // under this case, throws with the received tag in the message to show which layout was
          // actually inflated.
          throw new IllegalArgumentException("The tag for activity_create_backup is invalid. Received: " + tag);
        }
              case  com.cymetec.smartswitch.litebackup.restorefast.R.layout.activity_feedback: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
              case  com.cymetec.smartswitch.litebackup.restorefast.R.layout.activity_main: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
              case  com.cymetec.smartswitch.litebackup.restorefast.R.layout.activity_restore_backup: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if ("layout/activity_restore_backup_0".equals(tag)) {
            return new ActivityRestoreBackupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore_backup is invalid. Received: " + tag);
        }
              case  com.cymetec.smartswitch.litebackup.restorefast.R.layout.activity_settings: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
              case  com.cymetec.smartswitch.litebackup.restorefast.R.layout.app_bar_main: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
              case  com.cymetec.smartswitch.litebackup.restorefast.R.layout.content_main: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
              case  com.cymetec.smartswitch.litebackup.restorefast.R.layout.layout_navigation_drawer: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if ("layout/layout_navigation_drawer_0".equals(tag)) {
            return new LayoutNavigationDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_navigation_drawer is invalid. Received: " + tag);
        }
          }
    // A layoutId outside the eight cases returns null instead of throwing, so callers must check
    // for null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String would throw NullPointerException, so a null tag is answered with 0
    // before the switch.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/layout_navigation_drawer_0": {
        return com.cymetec.smartswitch.litebackup.restorefast.R.layout.layout_navigation_drawer;
      }
      case "layout/activity_settings_0": {
        return com.cymetec.smartswitch.litebackup.restorefast.R.layout.activity_settings;
      }
      case "layout/app_bar_main_0": {
        return com.cymetec.smartswitch.litebackup.restorefast.R.layout.app_bar_main;
      }
      case "layout/activity_feedback_0": {
        return com.cymetec.smartswitch.litebackup.restorefast.R.layout.activity_feedback;
      }
      case "layout/activity_main_0": {
        return com.cymetec.smartswitch.litebackup.restorefast.R.layout.activity_main;
      }
      case "layout/activity_restore_backup_0": {
        return com.cymetec.smartswitch.litebackup.restorefast.R.layout.activity_restore_backup;
      }
      case "layout/content_main_0": {
        return com.cymetec.smartswitch.litebackup.restorefast.R.layout.content_main;
      }
      case "layout/activity_create_backup_0": {
        return com.cymetec.smartswitch.litebackup.restorefast.R.layout.activity_create_backup;
      }
    }
    // Unknown tags also return 0, the same value as null, so callers cannot tell a missing tag
    // from an unrecognized one.
    return 0;
  }
  @Override
  public String convertBrIdToString(int id) {
    // Guards both ends of the array: -1 and 2 both return null instead of throwing
    // ArrayIndexOutOfBoundsException, since only ids 0 and 1 exist.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
}
