/*
 * Carries one receiver's instalments of an order as a status, a message and a list of entries,
 * each with an id, a number and a state, all strings.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * Instalments of an order for one receiver.
 */
public class MoneyOneNum {

    private String status;
    private String message;
    private List<DataEntity> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String id;
        /**
         * Ordering by this needs parsing first, since "10" sorts before "2" as text.
         */
        private String num;
        private String status;

        public String getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getStatus() {
            return status;
        }
    }
}
