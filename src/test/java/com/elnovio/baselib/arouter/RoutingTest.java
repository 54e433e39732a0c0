package com.elnovio.baselib.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnovio.saas.arouter.ImRouterService;
import com.pelmerex.frienduikit.minetab.myinfo.gendersetting.GenderSettingsActivity;
import com.pelmerex.groupuikit.groupremark.GroupRemarkActivity;
import com.pelmerex.groupuikit.routercons.GroupRouterService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Routing as SaasApplication starts it (ARouter.init): a path constant's launch method opens the
 * screen that carries its @Route, with its extras, also where the group it is built with is not the
 * path's first segment; a router service is found by its interface.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ARouter.openDebug();
        ARouter.init(app);
    }

    /** The next activity started: ARouter runs its interceptors on its own threads, then starts it on the main thread. */
    private Intent started() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no activity started");
    }

    @Test
    public void pathConstantsOpenTheirActivitiesAndServicesAreFoundByType() throws InterruptedException {
        GroupRouterCons.launchGroupRemarkActivity("g42");
        Intent intent = started();
        assertEquals(GroupRemarkActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("g42", intent.getStringExtra(ParamsConstant.GROUP_ID));

        // "/selfdata/gendersetting", built with the group "friend"
        FriendRouterCons.startGenderSettingsActivity();
        assertEquals(GenderSettingsActivity.class.getName(), started().getComponent().getClassName());

        // as BaseServiceManager$$ARouter$$Autowired looks them up
        assertTrue(ARouter.getInstance().navigation(IGroupRouterService.class) instanceof GroupRouterService);
        assertTrue(ARouter.getInstance().navigation(IImRouterService.class) instanceof ImRouterService);
    }
}
