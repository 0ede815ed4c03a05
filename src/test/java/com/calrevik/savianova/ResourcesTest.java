/*
 * Robolectric tests that walk every int constant in the generated R classes by reflection, check
 * that each id maps back to its own type and entry name and can be loaded, and check that the
 * application's label, icon and theme point at the expected ids.
 */
package com.calrevik.savianova;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdNamesAResourceOfItsType() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Skips fields that are not plain int ids, such as int[] styleable arrays.
        if (field.getType() != int.class) continue;
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // R field names use underscores where resource names have dots, so an entry
        // "AppTheme.Dark" becomes field AppTheme_Dark, and the entry name is converted before
        // comparing.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        switch (type.getSimpleName()) {
          case "drawable":
          case "mipmap":
            assertNotNull(res.getDrawable(id, null));
            break;
          case "raw":
            res.openRawResource(id).close();
            break;
          case "style":
            res.newTheme().applyStyle(id, true);
            break;
          default:
            // Passing true follows references, so an id whose value cannot be resolved throws and
            // fails the test.
            res.getValue(id, new TypedValue(), true);
        }
      }
    }
  }

  @Test
  public void appStartsWithItsLabelIconAndTheme() {
    ApplicationInfo app = RuntimeEnvironment.getApplication().getApplicationInfo();
    assertEquals(R.string.app_name, app.labelRes);
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.style.AppTheme, app.theme);
  }
}
