package com.elnovio.saas.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter on the JVM (robolectric.properties: shadows, instrumentedPackages).
 * On a device, LogisticsCenter.init scans the APK's dex files for the route tables that
 * arouter-compiler generates; here there is no dex. ARouter's build plugin (arouter-register)
 * instead writes register(className) calls into LogisticsCenter.loadRouterMap(); this shadow does
 * the same at run time for every class of com.alibaba.android.arouter.routes on the class path
 * (the project's tables from @Route and arouter-api's own), so init takes the "registered by
 * plugin" path.
 */
@Implements(className = "com.alibaba.android.arouter.core.LogisticsCenter", isInAndroidSdk = false)
public class ShadowLogisticsCenter {

    static final String ROUTES = "com.alibaba.android.arouter.routes";

    @Implementation
    protected static void loadRouterMap() throws Exception {
        Class<?> center = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter");
        ReflectionHelpers.setStaticField(center, "registerByPlugin", false);
        for (String className : routeClasses(center.getClassLoader())) {
            ReflectionHelpers.callStaticMethod(center, "register", ClassParameter.from(String.class, className));
        }
    }

    /** Top-level classes of the routes package, in directories and jars of the class path. */
    static List<String> routeClasses(ClassLoader loader) throws Exception {
        String dir = ROUTES.replace('.', '/');
        List<String> names = new ArrayList<>();
        Enumeration<URL> urls = loader.getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                String[] files = new File(url.toURI()).list();
                for (String f : files == null ? new String[0] : files) {
                    add(names, f);
                }
            } else if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (JarEntry e : Collections.list(jar.entries())) {
                        String n = e.getName();
                        if (n.startsWith(dir + "/") && n.indexOf('/', dir.length() + 1) < 0) {
                            add(names, n.substring(dir.length() + 1));
                        }
                    }
                }
            }
        }
        return names;
    }

    private static void add(List<String> names, String file) {
        // the ARouter$$Root$$…, ARouter$$Providers$$… and ARouter$$Interceptors$$… tables: the groups
        // are loaded by the roots when a route of theirs is first asked for
        if (file.endsWith(".class") && (file.startsWith("ARouter$$Root$$") || file.startsWith("ARouter$$Providers$$")
                || file.startsWith("ARouter$$Interceptors$$"))) {
            String name = ROUTES + "." + file.substring(0, file.length() - 6);
            if (!names.contains(name)) {
                names.add(name);
            }
        }
    }
}
