/*
 * Holds one points-record row of name, num and time. num is a String, so a caller must parse it
 * before doing any arithmetic.
 */
package cn.com.galnotra.training.bean;

/** 积分记录 */
public class IntegralListBean {
    private String name;
    private String num;
    private String time;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
