/*
 * Holds one team-member tile as an img string and two name strings, cname and ename. All are
 * unvalidated and stay null until set.
 */
package cn.com.galnotra.training.bean;

/** 战队队员 */
public class MatchDetailGridBean {
    private String img;
    private String cname;
    private String ename;

    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getCname() { return cname; }
    public void setCname(String cname) { this.cname = cname; }
    public String getEname() { return ename; }
    public void setEname(String ename) { this.ename = ename; }
}
