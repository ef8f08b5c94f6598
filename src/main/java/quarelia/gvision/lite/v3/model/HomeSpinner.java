package quarelia.gvision.lite.v3.model;

/**
 * A playlist source offered in the main screen's spinner.
 */
public final class HomeSpinner {
    public int id;
    public String name;
    public String url;

    public HomeSpinner() {
    }

    public HomeSpinner(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    /**
     * The spinner's ArrayAdapter shows this text.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
