package app.cricket;

/**
 * Data model representing a ranking entry in a category.
 * Contains rank position, name, points, and category information.
 */
public final class Ranking {
    @i7.b_2("catname")
    private String catName;
    
    /**
     * Primitive ints default to zero when their key is missing.
     */
    @i7.b_2("rank")
    private int rank;
    
    @i7.b_2("subcatname")
    private String subCatName;
    
    @i7.b_2("Name")
    private String name;
    
    @i7.b_2("points")
    private int points;

    /**
     * Returns the ranked name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the number of points.
     */
    public int getPoints() {
        return points;
    }

    /**
     * Returns the rank position.
     */
    public int getRank() {
        return rank;
    }
}
