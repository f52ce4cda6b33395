/*
 * Describes one listing with its poster's name and avatar URL plus count, price and status values,
 * all kept as strings. It implements Serializable, so an instance can be put whole into a Bundle
 * or Intent extra. Because every field is a String, the default serialization covers all of its
 * state.
 */
package cn.com.galnotra.training.bean;

import java.io.Serializable;

/** 大神 */
public class KillerListBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding,
     * removing or renaming fields therefore changes that value.
     */
    private String id;
    private String title;
    private String userName;
    private String headUrl;
    private String area;
    private String num;
    private String complete;
    /**
     * price, num and complete are text, so they must be parsed before they are compared
     * numerically or added up.
     */
    private String price;
    private String createTime;
    private String other;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getHeadUrl() { return headUrl; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
    public String getComplete() { return complete; }
    public void setComplete(String complete) { this.complete = complete; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getOther() { return other; }
    public void setOther(String other) { this.other = other; }
}
