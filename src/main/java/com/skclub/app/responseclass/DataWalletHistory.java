/*
 * Gson target for the wallet statement reply: a code, status and message envelope around
 * data.statement, the list the statement screen shows and AdapterComparator sorts by createdAt.
 * Every value, points and balances included, is a String, so any arithmetic or date ordering must
 * parse first.
 */
package com.skclub.app.responseclass;

import java.util.List;

/**
 * The wallet statement reply. Field names map to the reply's snake_case keys.
 */
public class DataWalletHistory {
    /**
     * Gson reads a numeric JSON value into a String field as text, so compare code and status as
     * strings.
     */
    private String code;
    private String status;
    private String message;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Statement> statement;

        public List<Statement> getStatement() {
            return statement;
        }

        public static class Statement {
            /**
             * Under the naming policy these map to trans_msg, trans_type, balance_after,
             * created_at, game_name and bid_number; points stays points.
             */
            private String transMsg;
            private String transType;
            private String points;
            private String balanceAfter;
            /**
             * Parsed by StatementAdapter.parseDate when statements are sorted.
             */
            private String createdAt;
            private String gameName;
            private String bidNumber;

            public String getTransMsg() {
                return transMsg;
            }

            public String getTransType() {
                return transType;
            }

            public String getPoints() {
                return points;
            }

            public String getBalanceAfter() {
                return balanceAfter;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getGameName() {
                return gameName;
            }

            public String getBidNumber() {
                return bidNumber;
            }
        }
    }
}
