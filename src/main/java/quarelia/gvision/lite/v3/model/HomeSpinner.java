package quarelia.gvision.lite.v3.model;

/**
 * A playlist source offered in the main screen's spinner.
 */
public final class HomeSpinner {
    /**
     * The id names this source's favourites file, Favorite-<id>.json.
     */
    public int id;
    public String name;
    public String url;

    public HomeSpinner() {
    }

    /**
     * The spinner's ArrayAdapter shows this text.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
