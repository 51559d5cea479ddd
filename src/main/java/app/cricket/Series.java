package app.cricket;

import com.google.gson.annotations.SerializedName;

/**
 * Data model representing a cricket series or tournament.
 * Contains information about series dates, ID, and name.
 */
public final class Series {
    /**
     * Each field is filled from the JSON key named in its annotation, so renaming a field is safe
     * but changing the key breaks parsing.
     */
    @SerializedName("enddate")
    private String endDate;
    
    /**
     * Declared as a primitive int, so an absent key leaves zero rather than null.
     */
    @SerializedName("seriesid")
    private int seriesId;
    
    @SerializedName("seriesname")
    private String seriesName;
    
    @SerializedName("startdate")
    private String startDate;

    /** Returns the series end date */
    public String getEndDate() {
        return endDate;
    }

    /** Returns the unique series identifier */
    public int getSeriesId() {
        return seriesId;
    }

    /** Returns the series name */
    public String getSeriesName() {
        return seriesName;
    }

    /** Returns the series start date */
    public String getStartDate() {
        return startDate;
    }
}
