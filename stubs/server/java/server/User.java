// Part of the backend stand-in: an account and what the server keeps of it.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class User {
    public final String id;
    /** The login account (a phone number). */
    public String mobile;
    public String password;
    public String nickname = "未设置";
    /** The contact phone, which the profile shows beside the account. */
    public String contactMobile;
    public String head = "";
    public String payword;
    public String company;
    public String telephone;
    public BigDecimal balance = BigDecimal.ZERO;
    public BigDecimal freeze = BigDecimal.ZERO;
    /** Ids of the users who are partners of this one. */
    public final Set<String> partners = new LinkedHashSet<>();
    /** Bound bank cards, oldest first. */
    public final List<Card> cards = new ArrayList<>();
    /** The account record, oldest first. */
    public final List<Record> records = new ArrayList<>();

    User(String id, String mobile, String password) {
        this.id = id;
        this.mobile = mobile;
        this.contactMobile = mobile;
        this.password = password;
    }
}
