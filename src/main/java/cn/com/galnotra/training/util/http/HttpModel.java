/*
 * Builds a parameter map for each server call and hands it to one TaskUtil, which is created per
 * instance around the caller's RequestCallbackListener. Each public method copies its arguments
 * into a fresh map and adds shared values from the static Constants, mainly GENRE and the
 * signed-in user's id. It then calls doRequest, or doImgRequest for a file list, with BASE_URL
 * joined to an endpoint constant and the caller's index passed on unchanged. The only shared state
 * is mUtils and Constants, so Constants.user must be set before any method that reads it, or a
 * NullPointerException occurs before a request is made.
 */
package cn.com.galnotra.training.util.http;

import cn.com.galnotra.training.util.Constants;
import cn.com.imageselect.util.http.RequestCallbackListener;
import cn.com.imageselect.util.http.TaskUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static cn.com.galnotra.training.util.Constants.*;

public class HttpModel {
    /**
     * One TaskUtil is bound to the constructor's listener, and every method sends through it, so
     * an HttpModel always uses the listener it was built with.
     */
    private TaskUtil mUtils;

    public HttpModel(RequestCallbackListener listener) {
        mUtils = new TaskUtil(listener);
    }

    public void getSMS(String userMobile, int index) {
        // Only the mobile number is sent. The file map is null because nothing is uploaded, and
        // every plain request below passes null the same way.
        Map map = new HashMap();
        map.put("userMobile", userMobile);
        mUtils.doRequest(BASE_URL + SMS, map, null, index);
    }

    /**
     * Posts to the same PASSREGISTER endpoint as passRegister, but sends userName and code instead
     * of userMobile, passWord and code.
     */
    public void register(String userName, String code, int index) {
        Map map = new HashMap();
        map.put("userName", userName);
        map.put("code", code);
        mUtils.doRequest(BASE_URL + PASSREGISTER, map, null, index);
    }

    public void imgFile(String path, int index) {
        Map<String, String> txts = new HashMap<>();
        txts.put("imgsType", "files");
        // Stays null when path is null, so only the imgsType text field is sent and no File is
        // created.
        Map<String, File> fils = null;
        if (path != null) {
            fils = new HashMap<>();
            // The path is wrapped in a File without checking that it exists or can be read.
            fils.put("files", new File(path));
        }
        // Unlike the other calls, this uses a fixed address instead of BASE_URL, so changing
        // BASE_URL does not move this upload.
        mUtils.doRequest("http://203.0.113.1/massage/about/upload", txts, fils, index);
    }

    /**
     * Multi-file overload: the whole list goes under the single key files. The map holds
     * List<File> values instead of File, and it goes through doImgRequest instead of doRequest.
     */
    public void imgFile(List<File> path, int index) {
        Map<String, String> txts = new HashMap<>();
        txts.put("imgsType", "files");
        Map<String, List<File>> fils = null;
        if (path != null) {
            fils = new HashMap<>();
            fils.put("files", path);
        }
        mUtils.doImgRequest("http://203.0.113.1/massage/about/upload", txts, fils, index);
    }


    /**
     * Sends the caller's profile fields together with the mobile number and id already held in
     * Constants.user, so the user must be signed in first.
     */
    public void userInformation(String userName, String signature, String headerUrl, int index) {
        Map map = new HashMap();
        map.put("userName", userName);
        map.put("userMobile", Constants.user.getUserMobile());
        map.put("headerUrl", headerUrl);
        map.put("signature", signature);
        map.put("id", Constants.user.getId());
        mUtils.doRequest(BASE_URL + USERINFORMATION, map, null, index);
    }

    public void record(String msg, String msgs, int index) {
        Map map = new HashMap();
        map.put("msg", msg);
        map.put("msgs", msgs);
        mUtils.doRequest(BASE_URL + RECORD, map, null, index);
    }

    public void passLoading(String userMobile, String passWord, int index) {
        Map map = new HashMap();
        map.put("userMobile", userMobile);
        map.put("passWord", passWord);
        mUtils.doRequest(BASE_URL + PASSLOADING, map, null, index);
    }

    public void passRegister(String userMobile, String passWord, String code, int index) {
        Map map = new HashMap();
        map.put("userMobile", userMobile);
        map.put("passWord", passWord);
        map.put("code", code);
        mUtils.doRequest(BASE_URL + PASSREGISTER, map, null, index);
    }

    /**
     * Takes the user id as an argument instead of reading Constants.user, so this call does not
     * depend on the signed-in user being set.
     */
    public void updatePass(String id, String oldPwd, String newPwd, String smsCode, int index) {
        Map map = new HashMap();
        map.put("id", id);
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        map.put("smsCode", smsCode);
        mUtils.doRequest(BASE_URL + UPDATEPASS, map, null, index);
    }

    public void forgetPass(String userName, String newPwd, String smsCode, int index) {
        Map map = new HashMap();
        map.put("userName", userName);
        map.put("newPwd", newPwd);
        map.put("smsCode", smsCode);
        // The userName argument is sent twice, under userName and under useMobile, so both keys
        // always carry the same value.
        map.put("useMobile", userName);
        mUtils.doRequest(BASE_URL + FORGETPASS, map, null, index);
    }

    /**
     * The id comes from the caller, as in updatePass, and not from Constants.user.
     */
    public void realname(String id, String idCard, String userName, int index) {
        Map map = new HashMap();
        map.put("id", id);
        map.put("idCard", idCard);
        map.put("userName", userName);
        mUtils.doRequest(BASE_URL + REALNAME, map, null, index);
    }

    public void getHomeHot(int index) {
        // Sends only Constants.GENRE and no user id, so unlike getNewTalk it works even when
        // Constants.user is unset.
        Map map = new HashMap();
        map.put("genre", Constants.GENRE);
        mUtils.doRequest(BASE_URL + HOMEHOT, map, null, index);
    }

    public void getNewTalk(int index) {
        Map map = new HashMap();
        map.put("genre", Constants.GENRE);
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + NEWTALK, map, null, index);
    }

    /**
     * gid selects the topic group, while genre and userId come from Constants, so Constants.user
     * must be set.
     */
    public void getGameTopic(String gid, int index) {
        Map map = new HashMap();
        map.put("genre", Constants.GENRE);
        map.put("gid", gid);
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + GAMETOPIC, map, null, index);
    }

    public void getHotTopic(int index) {
        Map map = new HashMap();
        // Always asks for page 1 with 5 items. These are fixed here instead of taken from the
        // caller, unlike the paged methods that take pageNum and fix pageSize at 10.
        map.put("pageNum", "1");
        map.put("pageSize", "5");
        map.put("genre", Constants.GENRE);
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + HOTTOPIC, map, null, index);
    }

    public void getHomeNew(int index) {
        Map map = new HashMap();
        map.put("genre", Constants.GENRE);
        mUtils.doRequest(BASE_URL + HOMENEW, map, null, index);
    }

    public void getMatchOne(String mid, int index) {
        Map map = new HashMap();
        map.put("mid", mid);
        mUtils.doRequest(BASE_URL + MATCHONE, map, null, index);
    }

    public void getGameType(int index) {
        Map map = new HashMap();
        map.put("genre", Constants.GENRE);
        mUtils.doRequest(BASE_URL + GAMETYPE, map, null, index);
    }

    public void getGameList(String id, String pageNum, int index) {
        // pageNum is sent exactly as the caller's string and pageSize is fixed at 10, so paging is
        // done only by changing pageNum, for example "1" then "2".
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("id", id);
        mUtils.doRequest(BASE_URL + GAMELIST, map, null, index);
    }

    public void getMatchDetails(String tid, String pageNum, int index) {
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("tid", tid);
        mUtils.doRequest(BASE_URL + MATCHDETAILS, map, null, index);
    }

    public void getTopicList(String type, String pageNum, int index) {
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        // type must not be null, because equals is called on it. An empty string leaves the type
        // key out of the map instead of sending it with no value.
        if (!type.equals("")) {
            map.put("type", type);
        }
        map.put("userId", Constants.user.getId());
        map.put("genre", Constants.GENRE);
        mUtils.doRequest(BASE_URL + TOPICLIST, map, null, index);
    }

    public void dz(String tid, int index) {
        // Needs Constants.user to be set; the topic is identified only by tid.
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("tid", tid);
        mUtils.doRequest(BASE_URL + TOPICDZ, map, null, index);
    }

    public void getTopicDetails(String tid, String pageNum, int index) {
        // Paging works as in the list methods above: the caller supplies pageNum and pageSize
        // stays at 10.
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("tid", tid);
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        mUtils.doRequest(BASE_URL + TOPICDETAILS, map, null, index);
    }

    public void addPl(String tid, String content, int index) {
        // content is forwarded with no length or empty check; only userId comes from
        // Constants.user.
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("content", content);
        map.put("tid", tid);
        mUtils.doRequest(BASE_URL + ADDPL, map, null, index);
    }

    public void addTp(String tid, String aid, int index) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("aid", aid);
        map.put("tid", tid);
        mUtils.doRequest(BASE_URL + ADDTP, map, null, index);
    }

    public void getInitiate(int index) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + INITIATE, map, null, index);
    }

    public void getParticipation(int index) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + PARTICIPATION, map, null, index);
    }

    //普通话题
    public void addTopic(String gid, String type, String title, String img, int index) {
        // Sends type, title, img and gid with the user id and genre. No endTime or list key is
        // added, which is what sets it apart from the voting overload below.
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("genre", Constants.GENRE);
        map.put("type", type);
        map.put("title", title);
        map.put("img", img);
        map.put("gid", gid);
        mUtils.doRequest(BASE_URL + ADDTOPIC, map, null, index);
    }

    //投票话题
    public void addTopic(String gid, String type, String title, String img, String endTime, String list, int index) {
        // Same fields as the plain overload plus endTime and list, both sent as the caller's
        // strings with no parsing or checks, so their format is up to the caller.
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("genre", Constants.GENRE);
        map.put("type", type);
        map.put("title", title);
        map.put("img", img);
        map.put("gid", gid);
        map.put("endTime", endTime);
        map.put("list", list);
        mUtils.doRequest(BASE_URL + ADDTOPIC, map, null, index);
    }

    public void getKillerList(String id, String pageNum, int index) {
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("id", id);
        mUtils.doRequest(BASE_URL + KILLERLIST, map, null, index);
    }

    public void postOrder(String mid, String account, String role, String phone, String note, int index) {
        // Every order field comes from the arguments, with no checks; only userId is read from
        // Constants.user.
        Map map = new HashMap();
        map.put("account", account);
        map.put("role", role);
        map.put("mid", mid);
        map.put("phone", phone);
        map.put("note", note);
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + POSTORDER, map, null, index);
    }

    public void getOrderList(String pageNum, int index) {
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + ORDERLIST, map, null, index);
    }

    public void searchActivity(String keyWord, String pageNum, int index) {
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("keyWord", keyWord);
        mUtils.doRequest(BASE_URL + SEARCHACTIVITY, map, null, index);
    }

    /**
     * The integral methods all identify the account only by Constants.user's id, so each must run
     * while a user is set.
     */
    public void getMyIntegral(int index) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + MYINTEGRAL, map, null, index);
    }

    public void getIntegralList(int index) {
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + INTEGRALLIST, map, null, index);
    }

    public void cancellation(int index) {
        // The account is named only by Constants.user's id, so the user must still be set at call
        // time.
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + CANCELLATION, map, null, index);
    }

    public void getIntegral(String id, String type, int index) {
        // id and type come from the caller and are forwarded untouched, next to the user id from
        // Constants.
        Map map = new HashMap();
        map.put("id", id);
        map.put("type", type);
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + GETINTEGRAL, map, null, index);
    }

    public void getRecord(String pageNum, int index) {
        // Same fixed pageSize of 10 as the other paged lists, with pageNum supplied by the caller.
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + ABOUTRECORD, map, null, index);
    }


    public void getStoreList(int index) {
        // One of the few calls that send both the user id and Constants.GENRE.
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        map.put("genre", Constants.GENRE);
        mUtils.doRequest(BASE_URL + STORELIST, map, null, index);
    }

    public void subOrder(String sid, int index) {
        // sid alone names the item being ordered; the buyer is taken from Constants.user.
        Map map = new HashMap();
        map.put("sid", sid);
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + SUBORDER, map, null, index);
    }

    public void getExchangeList(String pageNum, int index) {
        // Paged like getRecord: pageNum from the caller, pageSize fixed at 10, user from
        // Constants.
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + ABOUTEXCHANG, map, null, index);
    }

    public void getPersonal(int index) {
        // Sends only the current user's id, so a null Constants.user fails here before any
        // request.
        Map map = new HashMap();
        map.put("userId", Constants.user.getId());
        mUtils.doRequest(BASE_URL + PERSONAL, map, null, index);
    }

}
