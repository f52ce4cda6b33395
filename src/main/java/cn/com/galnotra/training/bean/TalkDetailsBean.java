/*
 * Holds one comment on a topic: its id, the commenter's userName and hearUrl, the content and the
 * time, all as strings.
 */
package cn.com.galnotra.training.bean;

/** 话题评论 */
public class TalkDetailsBean {
    private String id;
    private String userName;
    /**
     * The name hearUrl matches the field of the same name in TalkListBean. Renaming it breaks any
     * code or field mapping that uses that name.
     */
    private String hearUrl;
    private String content;
    private String time;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getHearUrl() { return hearUrl; }
    public void setHearUrl(String hearUrl) { this.hearUrl = hearUrl; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
