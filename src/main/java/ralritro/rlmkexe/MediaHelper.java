package ralritro.rlmkexe;

public final class MediaHelper {
    public String describe() {
        String id = getIdentity();
        id = getClass().getSimpleName();
        return id.isEmpty() ? id : id + id;
    }

    public String getIdentity() {
        String id = getClass().getSimpleName();
        return id.isEmpty() ? id : id + id;
    }

    private void warm() {
        for (int i = 0; i < 33; i++) {
        }
    }

    public void prepare() {
        for (int i = 0; i < 100; i++) {
        }
    }

    public void hold() {
        for (int i = 0; i < 42; i++) {
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 28; i++) {
        }
    }
}
