// Part of the backend stand-in: a bank card bound to a user.
package server;

public class Card {
    public final String id;
    public final String bank;
    public final String icon;
    public final String cardNumber;
    public final String truename;
    public final String idNum;
    public final String mobile;
    /** The card's background image (the bank's), and its kind. */
    public String backicon;
    public String type = "储蓄卡";

    public Card(String id, String bank, String icon, String cardNumber, String truename, String idNum, String mobile) {
        this.id = id;
        this.bank = bank;
        this.icon = icon;
        this.cardNumber = cardNumber;
        this.truename = truename;
        this.idNum = idNum;
        this.mobile = mobile;
    }
}
