/*
 * Carries one topic's data: tid, type and title; the name, userName and hearUrl fields; the dz, pl
 * and tp values; the isDz and isDzOrTp flags; an aid; and an imgs list of image strings. Every
 * single-valued field is a String, so flags are compared as text, not as booleans. Nothing here
 * checks that the fields agree with one another.
 */
package cn.com.galnotra.training.bean;

import java.util.List;

/** 话题(列表行与详情头部) */
public class TalkListBean {
    private String tid;
    private String type;
    private String title;
    private String name;
    private String userName;
    private String hearUrl;
    private String time;
    private String dz;
    private String pl;
    private String tp;
    /**
     * isDz and isDzOrTp are strings, so callers must compare their text. A null value is never
     * equal to any set flag.
     */
    private String isDz;
    private String isDzOrTp;
    /**
     * aid has the same name as VoteBean's aid field, but nothing in this class checks that the two
     * values agree.
     */
    private String aid;
    /**
     * imgs may be null until it is set. getImgs returns the stored list reference itself, so
     * changes made through that list change this object.
     */
    private List<String> imgs;

    public String getTid() { return tid; }
    public void setTid(String tid) { this.tid = tid; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getHearUrl() { return hearUrl; }
    public void setHearUrl(String hearUrl) { this.hearUrl = hearUrl; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getDz() { return dz; }
    public void setDz(String dz) { this.dz = dz; }
    public String getPl() { return pl; }
    public void setPl(String pl) { this.pl = pl; }
    public String getTp() { return tp; }
    public void setTp(String tp) { this.tp = tp; }
    public String getIsDz() { return isDz; }
    public void setIsDz(String isDz) { this.isDz = isDz; }
    public String getIsDzOrTp() { return isDzOrTp; }
    public void setIsDzOrTp(String isDzOrTp) { this.isDzOrTp = isDzOrTp; }
    public String getAid() { return aid; }
    public void setAid(String aid) { this.aid = aid; }
    public List<String> getImgs() { return imgs; }
    public void setImgs(List<String> imgs) { this.imgs = imgs; }
}
