package app.click;

import c.d.b.a.a.r;

public final class NoOpAdCallback implements r {
    /**
     * Single shared instance of this stateless class, created when the class loads; the class
     * declares no methods of its own.
     */
    public static final NoOpAdCallback INSTANCE;

    static {
        INSTANCE = new NoOpAdCallback();
    }
}
