/*
 * Holds one hot topic shown on the home screen as raw strings, with no parsing or defaults.
 */
package cn.com.galnotra.training.bean;

/** 首页热门话题 */
public class HomeTalkBean {
    /**
     * tid, not id, is the key here, and it shares its name with the tid field of TalkListBean.
     */
    private String tid;
    private String type;
    private String title;
    private String img;
    private String pl;

    public String getTid() { return tid; }
    public void setTid(String tid) { this.tid = tid; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getPl() { return pl; }
    public void setPl(String pl) { this.pl = pl; }
}
