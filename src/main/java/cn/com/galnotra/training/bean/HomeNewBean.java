/*
 * Holds one home-screen news item made of an id, an image, a title, a summary and a time, all as
 * strings. The time is plain text, so this class neither parses nor formats dates.
 */
package cn.com.galnotra.training.bean;

/** 首页资讯 */
public class HomeNewBean {
    private String id;
    private String img;
    private String title;
    /**
     * The field is named abstracts because abstract is a reserved word in Java.
     */
    private String abstracts;
    private String time;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAbstracts() { return abstracts; }
    public void setAbstracts(String abstracts) { this.abstracts = abstracts; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
