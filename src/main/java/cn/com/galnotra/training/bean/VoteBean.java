/*
 * Holds one vote option made of aid, name and num strings plus a select flag. select is the only
 * primitive field, so it starts as false rather than null until setSelect is called.
 */
package cn.com.galnotra.training.bean;

/** 投票选项 */
public class VoteBean {
    private String aid;
    private String name;
    private String num;
    private boolean select;

    public String getAid() { return aid; }
    public void setAid(String aid) { this.aid = aid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNum() { return num; }
    public void setNum(String num) { this.num = num; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
