/*
 * Holds one result row for a team: the match name, time and score, plus the two sides' names.
 * score is a single string, so it is kept exactly as given rather than split into numbers.
 */
package cn.com.galnotra.training.bean;

/** 战队赛果 */
public class MatchDetailListBean {
    private String name;
    private String time;
    private String score;
    /**
     * Unlike MatchListBean, this class keeps only the two sides' names, with no t1/t2 values and
     * no images.
     */
    private String t1name;
    private String t2name;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getScore() { return score; }
    public void setScore(String score) { this.score = score; }
    public String getT1name() { return t1name; }
    public void setT1name(String t1name) { this.t1name = t1name; }
    public String getT2name() { return t2name; }
    public void setT2name(String t2name) { this.t2name = t2name; }
}
