package models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Squads of the two teams of a match, one entry per player. */
public final class BatsmanResponse {
    /**
     * Players of both teams arrive in one list; teamName tells each player's side.
     */
    @SerializedName("Squad")
    private List<Player> items;

    /**
     * False when the key is absent, since Gson leaves a missing primitive at its default.
     */
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    /** Null when the key is absent. */
    public List<Player> getItems() {
        return items;
    }

    /** A player of a squad. */
    public static final class Player {
        /** The side, "Team A" or "Team B". */
        @SerializedName("TeamName")
        private String teamName;

        /** The team's own name, shown above its players. */
        @SerializedName("TeamTitle")
        private String teamTitle;

        @SerializedName("PlayerName")
        private String playerName;

        public String getTeamName() {
            return teamName;
        }

        public String getTeamTitle() {
            return teamTitle;
        }

        public String getPlayerName() {
            return playerName;
        }
    }
}
