/*
 * Holds a status and a list of cards, each with an id, two image fields (icon and backicon), a
 * bank, a type and a card number.
 */
package com.renretia.ybt.model;

import java.util.List;

/**
 * The user's bank cards. status "4414" means no card is bound.
 */
public class BankCardManagerModel {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String icon;
        private String backicon;
        private String bank;
        private String type;
        /**
         * The card number is a String, so leading zeros and digit runs too long for an int or long
         * are kept exactly as supplied.
         */
        private String card_number;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getBackicon() {
            return backicon;
        }

        public String getBank() {
            return bank;
        }

        public String getType() {
            return type;
        }

        public String getCard_number() {
            return card_number;
        }
    }
}
