/*
 * Stand-in for ARouter (com.alibaba:arouter-api), a path router for Activities and Fragments. The
 * real init() loads the route tables ARouter's annotation processor generates, by scanning the
 * APK's dex files, which don't exist on a JVM (and the AAR needs the old support library). This
 * router builds its table itself: init() reads the class files of the application's own classes
 * (the class path root of the Application class and of the manifest package) and routes each
 * Activity and Fragment class annotated @Route(path = ...) by its path.
 *
 * navigation() starts an Activity from the application context (FLAG_ACTIVITY_NEW_TASK, on the
 * main thread) or returns a new Fragment with the extras as its arguments; for a path that has no
 * class it logs the path and returns null. The router keeps the postcards it was asked to
 * navigate, newest last (getHistory(), the last HISTORY_SIZE). Calling init() again rebinds the
 * router to the new Application and reads the routes again.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ARouter {

    private static final String TAG = "ARouter";

    public static final int HISTORY_SIZE = 100;

    /** How a class file that carries @Route names the annotation type. */
    private static final byte[] ROUTE_DESCRIPTOR =
            ("L" + Route.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);

    private static volatile ARouter instance;
    private static volatile boolean logEnabled;
    private static volatile boolean debuggable;

    private final Application application;
    private final Map<String, Class<?>> routes;
    private final Deque<Postcard> history = new ArrayDeque<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ARouter(Application application, Map<String, Class<?>> routes) {
        this.application = application;
        this.routes = routes;
    }

    public static void init(Application application) {
        Map<String, Class<?>> routes = findRoutes(application);
        if (logEnabled) {
            Log.i(TAG, "init: " + routes.size() + " routes " + routes.keySet());
        }
        instance = new ARouter(application, routes);
    }

    /** Logs each navigation and the route table. */
    public static void openLog() {
        logEnabled = true;
    }

    /** Also shows a toast when a path has no route. */
    public static void openDebug() {
        debuggable = true;
    }

    public static ARouter getInstance() {
        ARouter router = instance;
        if (router == null) {
            // The library throws its own InitException with this message; this stub throws
            // IllegalStateException.
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return router;
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) {
            // The library throws HandlerException here; this stub throws IllegalArgumentException
            // with the same message.
            throw new IllegalArgumentException("ARouter::Parameter is invalid!");
        }
        return new Postcard(path);
    }

    /** The postcards navigated so far, oldest first. */
    public List<Postcard> getHistory() {
        synchronized (history) {
            return Collections.unmodifiableList(new ArrayList<>(history));
        }
    }

    public Object navigation(Postcard postcard) {
        synchronized (history) {
            if (history.size() == HISTORY_SIZE) {
                history.removeFirst();
            }
            history.addLast(postcard);
        }
        String path = postcard.getPath();
        Class<?> target = routes.get(path);
        // Unlike the library, no NavigationCallback.onLost or DegradeService is consulted for a
        // missing path; this stub only logs and, when debuggable, shows a toast.
        if (target == null) {
            Log.w(TAG, "No route for path " + path);
            if (debuggable) {
                runOnMain(() -> Toast.makeText(application, "No route for path " + path, Toast.LENGTH_LONG).show());
            }
            return null;
        }
        if (logEnabled) {
            Log.i(TAG, "navigation " + postcard + " -> " + target.getName());
        }
        // No interceptors run and no caller context is taken: the library starts from the caller's
        // Activity when given one and adds FLAG_ACTIVITY_NEW_TASK only otherwise, while this stub
        // always starts from the application with that flag.
        if (Activity.class.isAssignableFrom(target)) {
            Intent intent = new Intent(application, target)
                    .putExtras(postcard.getExtras())
                    .addFlags(postcard.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            runOnMain(() -> application.startActivity(intent));
            return null;
        }
        try {
            Fragment fragment = (Fragment) target.getConstructor().newInstance();
            // Gets a copy of the extras, where the library hands the postcard's own Bundle to
            // setArguments, so later with* calls on the postcard don't reach the fragment.
            fragment.setArguments(new Bundle(postcard.getExtras()));
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: cannot create " + target.getName() + " for " + path, e);
        }
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    // ---- the route table ----

    private static Map<String, Class<?>> findRoutes(Application application) {
        ClassLoader loader = application.getClass().getClassLoader();
        Set<String> roots = new LinkedHashSet<>();
        Class<?> appClass = application.getClass();
        if (!appClass.getName().startsWith("android.")) {
            String resource = appClass.getName().replace('.', '/') + ".class";
            addRoot(loader.getResource(resource), resource, roots);
        }
        String packagePath = application.getPackageName().replace('.', '/');
        try {
            for (Enumeration<URL> urls = loader.getResources(packagePath); urls.hasMoreElements(); ) {
                addRoot(urls.nextElement(), packagePath, roots);
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot list the roots of " + packagePath, e);
        }
        Map<String, Class<?>> routes = new HashMap<>();
        for (String root : roots) {
            try {
                if (root.endsWith(".jar")) {
                    scanJar(root, loader, routes);
                } else {
                    scanDirectory(Paths.get(root), loader, routes);
                }
            } catch (IOException e) {
                Log.w(TAG, "cannot read " + root, e);
            }
        }
        return routes;
    }

    /** Adds the class path root (a directory or a jar file) that url, the resource, lies in. */
    private static void addRoot(URL url, String resource, Set<String> roots) {
        if (url == null) {
            return;
        }
        try {
            if ("file".equals(url.getProtocol())) {
                String file = Paths.get(url.toURI()).toString();
                String suffix = File.separator + resource.replace('/', File.separatorChar);
                if (file.endsWith(suffix)) {
                    roots.add(file.substring(0, file.length() - suffix.length()));
                }
            } else if ("jar".equals(url.getProtocol())) {
                URL jar = ((JarURLConnection) url.openConnection()).getJarFileURL();
                roots.add(Paths.get(jar.toURI()).toString());
            }
        } catch (IOException | URISyntaxException | IllegalArgumentException e) {
            Log.w(TAG, "cannot use class path entry " + url, e);
        }
    }

    private static void scanDirectory(Path root, ClassLoader loader, Map<String, Class<?>> routes)
            throws IOException {
        List<Path> classFiles;
        try (Stream<Path> files = Files.walk(root)) {
            classFiles = files.filter(p -> p.toString().endsWith(".class")).collect(java.util.stream.Collectors.toList());
        }
        for (Path file : classFiles) {
            if (contains(Files.readAllBytes(file), ROUTE_DESCRIPTOR)) {
                String relative = root.relativize(file).toString().replace(File.separatorChar, '/');
                addRoute(relative, loader, routes);
            }
        }
    }

    private static void scanJar(String jarPath, ClassLoader loader, Map<String, Class<?>> routes)
            throws IOException {
        try (JarFile jar = new JarFile(jarPath)) {
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                JarEntry entry = entries.nextElement();
                if (!entry.getName().endsWith(".class")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    if (contains(in.readAllBytes(), ROUTE_DESCRIPTOR)) {
                        addRoute(entry.getName(), loader, routes);
                    }
                }
            }
        }
    }

    private static void addRoute(String classFile, ClassLoader loader, Map<String, Class<?>> routes) {
        String className = classFile.substring(0, classFile.length() - ".class".length()).replace('/', '.');
        Class<?> type;
        try {
            type = Class.forName(className, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            Log.w(TAG, "cannot load " + className, e);
            return;
        }
        Route route = type.getAnnotation(Route.class);
        if (route == null) {
            return;
        }
        // Only Activities and androidx Fragments are routed; the library also routes IProvider
        // services and platform Fragments.
        if (!Activity.class.isAssignableFrom(type) && !Fragment.class.isAssignableFrom(type)) {
            Log.w(TAG, className + " is neither an Activity nor a Fragment; " + route.path() + " not routed");
            return;
        }
        Class<?> earlier = routes.putIfAbsent(route.path(), type);
        if (earlier != null && earlier != type) {
            Log.w(TAG, route.path() + " is routed to " + earlier.getName() + "; " + className + " ignored");
        }
    }

    private static boolean contains(byte[] bytes, byte[] part) {
        outer:
        for (int i = 0; i <= bytes.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
