// Part of the backend stand-in: one line of a user's account record (交易记录).
package server;

import java.math.BigDecimal;

public class Record {
    public final String payNote;
    public final String createAt;
    public final BigDecimal price;
    /** "+" money in, "-" money out. */
    public final String symbol;
    /** "0" in progress, "1" done, "3" failed. */
    public String status;

    public Record(String payNote, String createAt, BigDecimal price, String symbol, String status) {
        this.payNote = payNote;
        this.createAt = createAt;
        this.price = price;
        this.symbol = symbol;
        this.status = status;
    }
}
