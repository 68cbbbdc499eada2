/*
 * Checks the app's compiled Android resources under Robolectric, using one Resources object from
 * the test application. One test walks the generated R classes by reflection. The others read the
 * manifest's application info, a theme's resolved attributes, and string and integer values. The
 * last loads each drawable and raw file.
 */
package com.mivinex.appc5xoxzdfoh6p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.R.attr;
import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdNamesItsResource() throws Exception {
    for (var type : R.class.getDeclaredClasses()) {
      for (var field : type.getDeclaredFields()) {
        // A null target reads the static id constant.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        var name = field.getName();
        // Style entries are named with dots but their R fields use underscores, so
        // Theme_App_SplashScreen must match the entry name Theme.App.SplashScreen.
        assertEquals(type == R.style.class ? name.replace('_', '.') : name, res.getResourceEntryName(id));
      }
    }
  }

  @Test
  public void identity() {
    var app = RuntimeEnvironment.getApplication().getApplicationInfo();
    assertEquals("appc5xoxzdfoh6p", res.getString(app.labelRes));
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.mipmap.ic_launcher_round, app.roundIconRes);
    assertEquals(R.style.AppTheme, app.theme);
    // Colors are ARGB ints, and getColor with a null theme reads the plain value.
    assertEquals(0xffffffff, res.getColor(R.color.iconBackground, null));
  }

  @Test
  public void splashThemeInheritsAppTheme() {
    var theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    var a = theme.obtainStyledAttributes(new int[] {attr.colorPrimary, attr.editTextBackground,
        attr.windowSplashScreenBackground, attr.windowSplashScreenAnimatedIcon});
    // Indices follow the order of the attribute array above, and the default 0 makes an unresolved
    // attribute fail the check.
    assertEquals(0xff023c69, a.getColor(0, 0));
    assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(1, 0));
    assertEquals(0xffffffff, a.getColor(2, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(3, 0));
  }

  @Test
  public void reactNativeAndExpoSettings() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("1.0.0", res.getString(R.string.expo_runtime_version));
    assertEquals("automatic", res.getString(R.string.expo_system_ui_user_interface_style));
  }

  @Test
  public void bundledFilesLoad() throws Exception {
    for (var field : R.drawable.class.getDeclaredFields()) {
      assertNotNull(res.getDrawable(field.getInt(null), null));
    }
    for (var field : R.raw.class.getDeclaredFields()) {
      // read returns -1 only at end of stream, so each raw file is expected to be empty.
      assertEquals(-1, res.openRawResource(field.getInt(null)).read());
    }
  }
}
