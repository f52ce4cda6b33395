/*
 * Carries one hot-match entry for the home screen as two string pairs, id with name and mid with
 * mname. The fields are unvalidated and stay null until set.
 */
package cn.com.galnotra.training.bean;

/** 首页热门赛事 */
public class HomeHotBean {
    private String id;
    private String mid;
    private String name;
    private String mname;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getMid() { return mid; }
    public void setMid(String mid) { this.mid = mid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMname() { return mname; }
    public void setMname(String mname) { this.mname = mname; }
}
