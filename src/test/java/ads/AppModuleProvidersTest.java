package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.app.ai.novel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.internal.hh1;
import ads.internal.i10;
import ads.internal.jh1;
import ads.internal.kt;
import ads.internal.on0;
import ads.internal.ou0;
import ads.internal.rn0;
import app.settings.AppModule;
import l0.g_2;

@RunWith(RobolectricTestRunner.class)
public class AppModuleProvidersTest {

    @Test
    public void dependencyInstanceWiresProvidersAndBuildsRendererAndFormatter() {
        Bundle settings = new Bundle();
        settings.putString("ms", "native_template");
        PackageInfo packageInfo = new PackageInfo();
        List<String> placeholders = List.of("headline");
        AppModule module = new AppModule(new i10(), new g_2(new kt(settings, placeholders, packageInfo), 1));

        assertEquals(List.of(ou0.GMS_SIGNALS, ou0.BUILD_URL, ou0.HTTP, ou0.PRE_PROCESS),
                new ArrayList<>(((hh1) module.remoteConfigDataKey).a.keySet()));
        jh1 set = (jh1) module.threadIdKey;
        assertEquals(List.of(), set.a);
        assertEquals(List.of(module.assistantIdKey), set.b);

        rn0 renderer = module.provideMessageRenderer();
        assertEquals("native_template", renderer.c);
        assertSame(packageInfo, renderer.d);
        assertSame(placeholders, module.provideMessageFormatter().c);
    }

    @Test
    public void providersNeedTheTemplateNameAndTheDependencyRole() {
        AppModule module = new AppModule(new i10(), new g_2(new kt(new Bundle(), null, null), 0));
        assertThrows(NullPointerException.class, module::provideMessageRenderer);
        assertThrows(NullPointerException.class, module::provideMessageFormatter);
        assertThrows(ClassCastException.class, module::getDefaultMsgCount);
        assertThrows(ClassCastException.class, new AppModule(RuntimeEnvironment.getApplication())::provideMessageRenderer);
    }

    @Test
    public void contextInstanceReadsStoredValuesWithDefaults() {
        Context app = RuntimeEnvironment.getApplication();
        AppModule prefs = new AppModule(app);
        assertEquals(app.getResources().getInteger(R.integer.default_free_msg_count), prefs.getDefaultMsgCount());
        assertNull(prefs.getUserDetails());
        assertEquals("", prefs.getRemoteConfigData());

        ((SharedPreferences.Editor) prefs.editor).putInt((String) prefs.defaultMsgCountKey, 9);
        prefs.setRemoteConfigData("{}");
        AppModule again = new AppModule(app);
        assertEquals(9, again.getDefaultMsgCount());
        assertEquals("{}", again.getRemoteConfigData());
    }
}
