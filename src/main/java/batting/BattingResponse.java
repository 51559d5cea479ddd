package batting;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Batting scorecard of a match: one row per batsman and innings. */
public final class BattingResponse {
    @SerializedName("Batsmandata")
    private ArrayList<BatsmanItem> data;

    /**
     * False when the key is absent, since Gson leaves the field at its default.
     */
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    /** Null when the key is absent. */
    public ArrayList<BatsmanItem> getData() {
        return data;
    }

    /** A batsman's row; each row also carries its team's score and overs for that innings. */
    public static final class BatsmanItem {
        /** May be empty; such rows are kept only when runs or balls are not "0". */
        @SerializedName("PlayerId")
        private String playerId;

        @SerializedName("PlayerName")
        private String name;

        @SerializedName("TeamName")
        private String teamName;

        /** "Team A" or "Team B". */
        @SerializedName("TeamSide")
        private String teamSide;

        /**
         * 0 when the key is absent.
         */
        @SerializedName("inning")
        private int inning;

        /** Dismissal text; empty while not out. */
        @SerializedName("HowOut")
        private String howOut;

        /**
         * An int, so getRuns returns its decimal text: 0 gives "0", never an empty string.
         */
        @SerializedName("Runs")
        private int runs;

        /**
         * Balls, fours and sixes stay as the text sent and are null when a key is missing.
         */
        @SerializedName("Balls")
        private String balls;

        @SerializedName("Fours")
        private String fours;

        @SerializedName("Sixes")
        private String sixes;

        /** 1 for the captain. */
        @SerializedName("IsCaptain")
        private int captainFlag;

        /** The team's score in this innings, such as "245/6". */
        @SerializedName("TeamScore")
        private String teamScore;

        /** The team's overs in this innings. */
        @SerializedName("Overs")
        private String overs;

        public String getPlayerId() {
            return playerId;
        }

        public String getName() {
            return name;
        }

        public String getTeamName() {
            return teamName;
        }

        /**
         * Returns TeamSide, not the team name; compare it with "Team A" or "Team B".
         */
        public String getTeam() {
            return teamSide;
        }

        public int getInning() {
            return inning;
        }

        public String getOutBy() {
            return howOut;
        }

        /** Runs as text, compared with "0" by the callers. */
        public String getRuns() {
            return "" + runs;
        }

        /**
         * Same value as getRuns, as an int: 45 runs give 45 here and "45" there.
         */
        public int getScore() {
            return runs;
        }

        public String getBalls() {
            return balls;
        }

        public String getFours() {
            return fours;
        }

        public String getSixes() {
            return sixes;
        }

        /**
         * 0 when the key is absent, so a missing flag reads as not captain.
         */
        public int getCaptainFlag() {
            return captainFlag;
        }

        public String getTeamScore() {
            return teamScore;
        }

        public String getOvers() {
            return overs;
        }
    }
}
