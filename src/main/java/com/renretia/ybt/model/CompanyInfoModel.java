/*
 * Holds a status and one DataBean with the company name and telephone, both Strings with getters
 * only.
 */
package com.renretia.ybt.model;

/**
 * The user's company name and phone.
 */
public class CompanyInfoModel {

    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String company;
        private String telephone;

        public String getCompany() {
            return company;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
