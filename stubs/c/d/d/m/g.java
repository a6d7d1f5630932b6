// Stand-in for Firebase's FirebaseDatabaseComponent (shrunk name c.d.d.m.g).
package c.d.d.m;

/** Makes the database instance of a database address. */
public class g {
    private final c.d.d.c_2 app;

    public g(c.d.d.c_2 app) {
        this.app = app;
    }

    public f a(String repoInfo) {
        return new f(repoInfo, app);
    }
}
