package com.renretia.ybt.model;

import java.util.List;

/**
 * Child regions of a region. A status other than "200" means there are none.
 */
public class AddressMode {

    private String status;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String ID;
        private String NAME;

        public String getID() {
            return ID;
        }

        public String getNAME() {
            return NAME;
        }
    }
}
