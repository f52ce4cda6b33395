/*
 * Holds one order row of number, time, account, area, name, price, complete and note, all as
 * strings. Unlike KillerListBean and ShopingBean it is not Serializable, so it cannot be put whole
 * into a Bundle as a Serializable extra.
 */
package cn.com.galnotra.training.bean;

/** 大神订单 */
public class OrderListBean {
    private String number;
    private String time;
    private String account;
    private String area;
    private String name;
    /**
     * price stays text. Parse it before any arithmetic, and expect null if it was never set.
     */
    private String price;
    private String complete;
    private String note;

    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getComplete() { return complete; }
    public void setComplete(String complete) { this.complete = complete; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
}
