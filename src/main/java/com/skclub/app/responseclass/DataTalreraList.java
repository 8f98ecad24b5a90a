/*
 * Gson target for the game list reply: data.games holds one GaliTalreraGame per row, which the
 * game adapter and click listener read. A key absent from the JSON leaves its field at null, false
 * or 0.
 */
package com.skclub.app.responseclass;

import java.util.List;

/**
 * The game list reply. Field names map to the reply's snake_case keys.
 */
public class DataTalreraList {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<GaliTalreraGame> games;

        public List<GaliTalreraGame> getGames() {
            return games;
        }

        public static class GaliTalreraGame {
            private String name;
            private String result;
            /**
             * The naming policy leaves a name with no capitals unchanged, so this matches the key
             * old_result. gameIcon maps to game_icon and remainingSeconds to remaining_seconds.
             */
            private String old_result;
            private String open_time;
            private String close_time;
            private String gameIcon;
            private boolean play;
            /**
             * A count in seconds, while GameCountDownTimer's constructor takes milliseconds.
             */
            private long remainingSeconds;

            public String getName() {
                return name;
            }

            public String getResult() {
                return result;
            }

            public String getOld_result() {
                return old_result;
            }

            public String getOpen_time() {
                return open_time;
            }

            public String getClose_time() {
                return close_time;
            }

            public String getGameIcon() {
                return gameIcon;
            }

            public boolean isPlay() {
                return play;
            }

            public long getRemainingSeconds() {
                return remainingSeconds;
            }
        }
    }
}
