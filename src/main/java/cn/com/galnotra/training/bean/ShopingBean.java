/*
 * Holds one points-shop item. It is Serializable, so one item can be placed whole into a Bundle or
 * Intent extra, and all of its fields are Strings.
 */
package cn.com.galnotra.training.bean;

import java.io.Serializable;

/** 积分商品 */
public class ShopingBean implements Serializable {
    private String id;
    private String name;
    private String img;
    private String price;
    private String num;
    /**
     * isBuy is a String rather than a boolean, so checks have to compare its text, and a null
     * value matches no set value.
     */
    private String isBuy;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
    public String getIsBuy() { return isBuy; }
    public void setIsBuy(String isBuy) { this.isBuy = isBuy; }
}
