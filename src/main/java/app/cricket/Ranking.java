package app.cricket;

import com.google.gson.annotations.SerializedName;

/**
 * Data model representing a ranking entry in a category.
 * Contains rank position, name, points, and category information.
 */
public final class Ranking {
    @SerializedName("catname")
    private String catName;
    
    /**
     * Primitive ints default to zero when their key is missing.
     */
    @SerializedName("rank")
    private int rank;
    
    @SerializedName("subcatname")
    private String subCatName;
    
    @SerializedName("Name")
    private String name;
    
    @SerializedName("points")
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
