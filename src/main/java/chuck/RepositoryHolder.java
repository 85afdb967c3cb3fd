/*
 * Keeps one lazily created shared Cupboard with HttpTransaction registered, and builds
 * annotation-aware Cupboard instances on top of it on demand.
 */
package chuck;

import com.readystatesoftware.chuck.internal.data.HttpTransaction;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;

public class RepositoryHolder {

    public static Cupboard repository;

    // Builds a new instance on top of the shared one.
    public static Cupboard createRepository() {
        return new CupboardBuilder(getRepository())
                .useAnnotations()
                .build();
    }

    /**
     * Creates the shared instance on first use and returns the same one afterwards.
     */
    public static Cupboard getRepository() {
        if (null == repository)
            repository = new CupboardBuilder().build();

        return repository;
    }

    static {
        // Runs when the class loads, so HttpTransaction is registered before createRepository or
        // getRepository returns.
        getRepository().register(HttpTransaction.class);
    }
}
