/*
 * Holds one user's account fields, all strings, bound by name from JSON. The class has no setters,
 * so its values change only by parsing again. Every getter returns null for a key the JSON lacked.
 */
package com.renretia.ybt.model;

/**
 * A user as stored by UserManager.saveUser.
 */
public class User {

    private String id;
    private String username;
    private String password;
    private String pic;
    private String sex;
    private String status;
    private String tel;
    /**
     * The raw string as received; no date format is assumed or checked here.
     */
    private String time;
    private String realname;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getPic() {
        return pic;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public String getTime() {
        return time;
    }

    public String getRealname() {
        return realname;
    }
}
