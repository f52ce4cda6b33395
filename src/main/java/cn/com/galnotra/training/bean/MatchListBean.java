/*
 * Holds one match row, with its name, time and score plus two matching groups for the two sides:
 * t1, t1name, t1img and t2, t2name, t2img. Everything is a string. No field ties score to either
 * side, so any code that displays it chooses the order.
 */
package cn.com.galnotra.training.bean;

/** 赛事 */
public class MatchListBean {
    private String name;
    private String time;
    private String score;
    /**
     * t1 and t2 are separate fields beside t1name and t2name. MatchDetailListBean carries only the
     * name fields.
     */
    private String t1;
    private String t1name;
    private String t1img;
    private String t2;
    private String t2name;
    private String t2img;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public String getT1() { return t1; }
    public void setT1(String t1) { this.t1 = t1; }
    public String getT1name() { return t1name; }
    public void setT1name(String t1name) { this.t1name = t1name; }
    public String getT1img() { return t1img; }
    public void setT1img(String t1img) { this.t1img = t1img; }
    public String getT2() { return t2; }
    public void setT2(String t2) { this.t2 = t2; }
    public String getT2name() { return t2name; }
    public void setT2name(String t2name) { this.t2name = t2name; }
    public String getT2img() { return t2img; }
    public void setT2img(String t2img) { this.t2img = t2img; }
}
