/*
 * Reads initializer class names from a Bundle and builds each one's component once, dependencies
 * first, inside a process-wide singleton. discoverInitializers collects every key whose string
 * value equals a string resource, keeps the classes that implement Initializer, and passes each
 * one to initializeComponent. That method creates the initializer through reflection, builds its
 * dependencies first, calls create with the application context and caches the result by class.
 */
package app.init;

import androidx.startup.StartupException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    /**
     * Written only while holding LOCK, and volatile, so the unlocked read in getInstance sees a
     * fully built object.
     */
    public static volatile AppInitializer instance;
    public final Context applicationContext;
    /**
     * Maps each initializer class to the object its create returned; a class found here is never
     * built again.
     */
    public final HashMap initializedComponents;
    /**
     * Every Initializer class found by discoverInitializers; as a set, a class listed twice still
     * runs once.
     */
    public final HashSet initializerClasses;

    public AppInitializer(Context context) {
        // Stores the application-wide context whatever context the caller passes.
        this.applicationContext = context.getApplicationContext();
        this.initializerClasses = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            Object lockObject = LOCK;
            synchronized (lockObject) {
                // Checked again under the lock so two threads that both passed the first check
                // build only one instance; the context given on later calls is ignored.
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle bundle) {
        String initializerKey = applicationContext.getString(2131492864);
        // A null bundle leaves everything unbuilt.
        if (bundle != null) {
            try {
                HashSet loadedClasses = new HashSet();
                // Metadata entries whose value is the initializer key name the initializer classes.
                for (String key : bundle.keySet()) {
                    // A value that is not a string comes back as null and never matches the key.
                    String value = bundle.getString(key, null);
                    if (initializerKey.equals(value)) {
                        Class loadedClass = Class.forName(key);
                        // Classes that do not implement Initializer are skipped silently; an
                        // unknown class name throws ClassNotFoundException, which is rethrown
                        // below as StartupException.
                        if (Initializer.class.isAssignableFrom(loadedClass)) {
                            initializerClasses.add(loadedClass);
                        }
                    }
                }
                // HashSet order is unspecified, so only declared dependencies fix the build order.
                // A class already built as a dependency is served from the cache, and
                // loadedClasses is shared by these calls as the in-progress set.
                for (Class clazz : (HashSet<Class>) initializerClasses) {
                    initializeComponent(clazz, loadedClasses);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initializeComponent(Class clazz, HashSet initializingClasses) {
        boolean tracingEnabled = androidx.tracing.Trace.isEnabled();
        try {
            if (tracingEnabled) {
                androidx.tracing.Trace.beginSection(clazz.getSimpleName());
            }
            // A class still in the in-progress set means the dependency chain led back to it. With
            // A depending on B and B on A, building A reaches A again inside B; this throws, and
            // each enclosing level wraps the error in StartupException.
            if (initializingClasses.contains(clazz)) {
                throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
            }
            HashMap components = initializedComponents;
            if (components.containsKey(clazz)) {
                return components.get(clazz);
            }
            // Marked before its dependencies run so that a cycle can be caught; the mark is
            // removed only after a successful create, so a failed class stays marked.
            initializingClasses.add(clazz);
            try {
                // Needs a no-argument constructor; any failure here, in a dependency or in create
                // is wrapped in StartupException.
                Initializer initializerInstance = (Initializer) clazz.getDeclaredConstructor(null).newInstance(null);
                List dependencies = initializerInstance.dependencies();
                if (!dependencies.isEmpty()) {
                    Iterator it = dependencies.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Class dependency = (Class) it.next();
                        if (!components.containsKey(dependency)) {
                            initializeComponent(dependency, initializingClasses);
                        }
                    }
                }
                // Each dependency's create has already run by this point.
                Object component = initializerInstance.create(applicationContext);
                initializingClasses.remove(clazz);
                components.put(clazz, component);
                return component;
            } catch (Throwable th) {
                throw new StartupException(th);
            }
        } finally {
            Trace.endSection();
        }
    }
}
