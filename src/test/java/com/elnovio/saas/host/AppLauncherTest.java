package com.elnovio.saas.host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The launcher's device hands results back as a device does (the pickers' jobs rest on it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLauncherTest {

    /** Asks for a permission, then for a picked value from Picker. */
    public static class Asker extends Activity {
        int[] grants;
        int resultCode;
        Intent data;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 3);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            grants = grantResults;
            startActivityForResult(new Intent(this, Picker.class), 7);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 7) {
                this.resultCode = resultCode;
                this.data = data;
            }
        }
    }

    public static class Picker extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setResult(RESULT_OK, new Intent().putExtra("picked", "p1"));
            finish();
        }
    }

    @Test
    public void permissionAllowedAndThePickersResultHandedBack() {
        AppLauncher launcher = new AppLauncher();
        launcher.device = new Device(RuntimeEnvironment.getApplication());
        launcher.start(new Intent(RuntimeEnvironment.getApplication(), Asker.class));
        for (int i = 0; i < 4; i++) {
            launcher.step(50);
        }
        Asker asker = (Asker) launcher.top();
        assertArrayEquals(new int[]{PackageManager.PERMISSION_GRANTED}, asker.grants);
        assertEquals(Activity.RESULT_OK, asker.resultCode);
        assertEquals("p1", asker.data.getStringExtra("picked"));
    }
}
