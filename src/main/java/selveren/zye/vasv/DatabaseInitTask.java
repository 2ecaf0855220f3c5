/*
 * Runnable that runs DatabaseManager.migrate on its manager field, which must be set first.
 */
package selveren.zye.vasv;

class DatabaseInitTask implements Runnable {

    public DatabaseManager manager;

    @Override
    public void run() {
        DatabaseManager.migrate(manager, manager);
    }
}
