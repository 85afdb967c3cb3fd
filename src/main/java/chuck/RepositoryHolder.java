package chuck;

import com.readystatesoftware.chuck.internal.data.HttpTransaction;

import uc.b_2;
import uc.c_2;

public class RepositoryHolder {

    /**
     * Shared instance, created lazily by getRepository and reused afterwards.
     */
    public static b_2 repository;

    // Builds a new instance on top of the shared one.
    public static b_2 createRepository() {
        // Each call returns a new object; the shared repository is passed in, not replaced.
        return new c_2(getRepository())
                .b()
                .a();
    }

    public static b_2 getRepository() {
        // Not synchronized, so two threads on first access could each build an instance.
        if (null == repository)
            repository = new c_2().a();

        return repository;
    }

    static {
        // Runs at class load, so the shared repository is set up before any createRepository call.
        getRepository().h(HttpTransaction.class);
    }
}
