// Stand-in for Firebase's FirebaseApp (shrunk name c.d.d.c), as SplashScreenActivity drives it.
package c.d.d;

import c.d.d.m.g;

/** The one default app and its components (the Realtime Database component only). */
public class c_2 {
    private static c_2 instance;

    public final Components d = new Components(this);

    public static synchronized c_2 b() {
        // Made on demand, unlike FirebaseApp, which throws when uninitialized.
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** Checks that the app was not deleted: it never is. */
    public void a() {
    }

    /** The app's components. */
    public static final class Components {
        private final g database;

        Components(c_2 app) {
            database = new g(app);
        }

        /** The component of this type, or null. */
        public <T> T a(Class<T> type) {
            return type == g.class ? type.cast(database) : null;
        }
    }
}
